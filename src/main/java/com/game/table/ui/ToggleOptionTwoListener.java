/*
 * Makes option two act like a radio button that can be cleared. Clicking it while checked unchecks
 * it; otherwise it becomes the only checked option. A disabled button ignores clicks.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Toggle option 2 listener. */
class ToggleOptionTwoListener extends ClickListener {
    public void clicked(InputEvent event, float x, float y) {
        if (!room.optionTwoButton.isDisabled()) {
            if (room.optionTwoChecked) {
                room.optionTwoChecked = false;
            } else {
                room.optionTwoChecked = true;
                room.optionOneChecked = false;
                room.optionThreeChecked = false;
                room.optionFourChecked = false;
                room.optionFiveChecked = false;
            }

            // All five buttons are re-synced from the flags after each click, so at most one
            // button shows as checked and the buttons match the flags.
            room.optionOneButton.setChecked(room.optionOneChecked);
            room.optionTwoButton.setChecked(room.optionTwoChecked);
            room.optionThreeButton.setChecked(room.optionThreeChecked);
            room.optionFourButton.setChecked(room.optionFourChecked);
            room.optionFiveButton.setChecked(room.optionFiveChecked);
        }
    }

    ToggleOptionTwoListener(TableScreen room) {
        this.room = room;
    }

    private final TableScreen room;
}
