/*
 * Handles clicks on the fifth option toggle. At most one of the five option flags stays set:
 * clicking the selected option clears it, and clicking another sets it and clears the rest. All
 * five toggle buttons are then re-checked from the flags.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/* The listener for the fifth of the option toggles */

class OptionFiveToggleListener extends ClickListener {

	final BettingScreen owner;
	
	OptionFiveToggleListener(BettingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
    public void clicked(InputEvent e, float x, float y) {
    	// option 5 toggle clicked
    	if (!owner.optionFiveToggle.isDisabled()) {
    		// A second click on the already selected option leaves no option selected.
    		if(owner.optionFiveSelected) {
    			owner.optionFiveSelected = false;
    		}
    		else {
    			owner.optionFiveSelected = true;
    			owner.optionTwoSelected = false;
    			owner.optionOneSelected = false;
    			owner.optionThreeSelected = false;	
    			owner.optionFourSelected = false;
    		}
    		
    		// Every toggle is rewritten from its flag, so selecting five while three was set also
    		// unchecks three.
    		owner.optionOneToggle.setChecked(owner.optionOneSelected);
    		owner.optionTwoToggle.setChecked(owner.optionTwoSelected);
    		owner.optionThreeToggle.setChecked(owner.optionThreeSelected);
    		owner.optionFourToggle.setChecked(owner.optionFourSelected);
    		owner.optionFiveToggle.setChecked(owner.optionFiveSelected);
        }
	}
}
