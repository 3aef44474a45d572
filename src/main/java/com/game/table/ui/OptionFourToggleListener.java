/*
 * Handles clicks on the fourth option toggle. It keeps the five option flags mutually exclusive: a
 * set flag is cleared, and an unset one is set while the other four are cleared. Each toggle's
 * checked state is then copied from its flag.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/*
 * The listener for the fourth of the option toggles
 */

class OptionFourToggleListener extends ClickListener {

	final BettingScreen owner;
	
	OptionFourToggleListener(BettingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
    public void clicked(InputEvent e, float x, float y) {
    	// option 4 toggle clicked
    	if (!owner.optionFourToggle.isDisabled()) {
    		// Toggling off here selects nothing, and no other flag is turned on in its place.
    		if(owner.optionFourSelected) {
    			owner.optionFourSelected = false;
    		}
    		else {
    			owner.optionFourSelected = true;
    			owner.optionTwoSelected = false;
    			owner.optionOneSelected = false;
    			owner.optionThreeSelected = false;	
    			owner.optionFiveSelected = false;
    		}
    		
    		// All five are refreshed, not just this one, because selecting four may have cleared
    		// any of the others.
    		owner.optionOneToggle.setChecked(owner.optionOneSelected);
    		owner.optionTwoToggle.setChecked(owner.optionTwoSelected);
    		owner.optionThreeToggle.setChecked(owner.optionThreeSelected);
    		owner.optionFourToggle.setChecked(owner.optionFourSelected);
    		owner.optionFiveToggle.setChecked(owner.optionFiveSelected);
        }
	}
}
