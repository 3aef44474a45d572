/*
 * Handles clicks on the third option toggle. It keeps at most one of the five options selected: it
 * clears option three if it is set, or sets it and clears the other four. It then updates all five
 * toggle buttons from the flags.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/* The listener for the third of the option toggles */

class OptionThreeToggleListener extends ClickListener {

	final BettingScreen owner;
	
	OptionThreeToggleListener(BettingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
    public void clicked(InputEvent e, float x, float y) {
    	// option 3 toggle clicked
    	if (!owner.optionThreeToggle.isDisabled()) {
    		// If three is already selected, the click only clears it and leaves the others unset.
    		if(owner.optionThreeSelected) {
    			owner.optionThreeSelected = false;
    		}
    		else {
    			owner.optionThreeSelected = true;
    			owner.optionTwoSelected = false;
    			owner.optionOneSelected = false;
    			owner.optionFourSelected = false;	
    			owner.optionFiveSelected = false;
    		}
    		
    		// The buttons are rewritten from the flags so a previously selected option shows
    		// unchecked after three takes over.
    		owner.optionOneToggle.setChecked(owner.optionOneSelected);
    		owner.optionTwoToggle.setChecked(owner.optionTwoSelected);
    		owner.optionThreeToggle.setChecked(owner.optionThreeSelected);
    		owner.optionFourToggle.setChecked(owner.optionFourSelected);
    		owner.optionFiveToggle.setChecked(owner.optionFiveSelected);
        }
	}
}
