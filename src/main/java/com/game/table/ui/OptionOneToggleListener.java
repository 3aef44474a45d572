/*
 * Handles clicks on the first option toggle. It flips option one, and when that turns it on it
 * clears options two to five, so no more than one flag is set. Afterwards each of the five toggle
 * buttons is checked to match its flag.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/* 
 * The listener for the first of the option toggles
 */

class OptionOneToggleListener extends ClickListener {

	final BettingScreen owner;
	
	OptionOneToggleListener(BettingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
    public void clicked(InputEvent e, float x, float y) {
		
    	// option 1 toggle clicked
    	if (!owner.optionOneToggle.isDisabled()) {
    		// Clicking the active option deselects it, so zero options selected is a valid state.
    		if(owner.optionOneSelected) {
    			owner.optionOneSelected = false;
    		}
    		else {
    			owner.optionOneSelected = true;
    			owner.optionTwoSelected = false;
    			owner.optionThreeSelected = false;
    			owner.optionFourSelected = false;	
    			owner.optionFiveSelected = false;
    		}
    		
    		// Syncing every button to its flag makes the display match the flags, e.g. picking one
    		// after four unchecks four.
    		owner.optionOneToggle.setChecked(owner.optionOneSelected);
    		owner.optionTwoToggle.setChecked(owner.optionTwoSelected);
    		owner.optionThreeToggle.setChecked(owner.optionThreeSelected);
    		owner.optionFourToggle.setChecked(owner.optionFourSelected);
    		owner.optionFiveToggle.setChecked(owner.optionFiveSelected);
        }
	}
}
