/*
 * Switches custom bet mode on the betting screen when the custom bet toggle is enabled. Turning it
 * on shows the bet controls and disables the options button. Turning it off re-enables options,
 * applies choice 4, sends customBetAmount with that choice as game.player_bet, and then disables
 * and hides the controls.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class ToggleBetListener extends ClickListener {

	final BettingScreen owner;
	
	ToggleBetListener(BettingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
    public void clicked(InputEvent e, float x, float y) {
		if(!owner.customBetToggle.isDisabled()) {
			// toggle the custom bet mode
			owner.customBetMode = !owner.customBetMode;
			// The flag has already flipped, so true here means the mode was just entered and
			// nothing is sent yet.
			if(owner.customBetMode) {
				owner.showBetControls(true, true);
				owner.optionsButton.setDisabled(true);
			}
			else {
	    		// betChoice must be 4 before the send below reads it back from the owner.
	    		owner.betChoice = 4;
	    		owner.showBetControls(false, true);
	    		owner.optionsButton.setDisabled(false);
	    		owner.applyBetChoice();
				
				// leaving the custom bet mode sends the bet to the server
				ISFSObject obj = new SFSObject();
				// This path sends customBetAmount as is, while the custom bet button sends the
				// slider value instead.
				obj.putInt("bet_money", owner.customBetAmount);
				obj.putInt("bet_choice", owner.betChoice);		
				owner.connection.send("game.player_bet", obj, false);

	        	owner.disableControls();
	        	owner.hideBetControls();
			}			
		}
	}
}
