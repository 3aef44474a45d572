/*
 * Handles clicks on the second option toggle. Selecting it clears the other four option flags, and
 * clicking it again clears it, so at most one option stays chosen. All five toggle buttons are
 * then set to match those flags.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/*
 * The listener for the second of the option toggles
 */

class OptionTwoToggleListener extends ClickListener {

	final BettingScreen owner;
	
	OptionTwoToggleListener(BettingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
    public void clicked(InputEvent e, float x, float y) {
    	// option 2 toggle clicked
    	if (!owner.optionTwoToggle.isDisabled()) {
    		// A repeat click on option two turns it off without selecting another option.
    		if(owner.optionTwoSelected) {
    			owner.optionTwoSelected = false;
    		}
    		else {
    			owner.optionTwoSelected = true;
    			owner.optionOneSelected = false;
    			owner.optionThreeSelected = false;
    			owner.optionFourSelected = false;	
    			owner.optionFiveSelected = false;
    		}
    		
    		// Each button mirrors its flag after the change, e.g. selecting two while five was set
    		// leaves only two checked.
    		owner.optionOneToggle.setChecked(owner.optionOneSelected);
    		owner.optionTwoToggle.setChecked(owner.optionTwoSelected);
    		owner.optionThreeToggle.setChecked(owner.optionThreeSelected);
    		owner.optionFourToggle.setChecked(owner.optionFourSelected);
    		owner.optionFiveToggle.setChecked(owner.optionFiveSelected);
        }
	}
}
