/*
 * Makes option four act like a radio button that can be cleared. Clicking it while checked
 * unchecks it; otherwise it becomes the only checked option. A disabled button ignores clicks.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Toggle option 4 listener. */
class ToggleOptionFourListener extends ClickListener {
    public void clicked(InputEvent event, float x, float y) {
        if (!room.optionFourButton.isDisabled()) {
            if (room.optionFourChecked) {
                room.optionFourChecked = false;
            } else {
                room.optionFourChecked = true;
                room.optionThreeChecked = false;
                room.optionTwoChecked = false;
                room.optionOneChecked = false;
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

    ToggleOptionFourListener(TableScreen room) {
        this.room = room;
    }

    private final TableScreen room;
}
