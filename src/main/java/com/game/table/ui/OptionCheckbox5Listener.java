/*
 * Makes option 5 act as one choice among five: a click selects it and clears the other four flags,
 * or clears it if it was already selected. All five checkboxes are then set from the flags.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OptionCheckbox5Listener extends ClickListener {
    final BetPanel table;

    OptionCheckbox5Listener(BetPanel table) {
        this.table = table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // A disabled checkbox ignores the click and leaves every flag unchanged.
        if (!table.optionButton5.isDisabled()) {
            // Clicking an option that is already selected leaves no option chosen; e.g. with
            // option 5 on, a click turns all five off.
            if (table.option5Selected){
                table.option5Selected = false;
            } else {
                table.option5Selected = true;
                table.option4Selected = false;
                table.option3Selected = false;
                table.option2Selected = false;
                table.option1Selected = false;
            }
            // All five buttons are reset so their checked state matches the flags, whatever
            // scene2d's own toggle did on click.
            table.optionButton1.setChecked(table.option1Selected);
            table.optionButton2.setChecked(table.option2Selected);
            table.optionButton3.setChecked(table.option3Selected);
            table.optionButton4.setChecked(table.option4Selected);
            table.optionButton5.setChecked(table.option5Selected);
        }
    }
}
