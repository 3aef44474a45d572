/*
 * Handles a click on the alternate second bet-choice button. When the button is enabled, it
 * records choice 2 on the betting screen and applies it. It then sends a zero-money
 * game.player_bet request with that choice and disables and hides the bet controls.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

/* 
 *  Listener for the alternate bet choice 2 button
 */

class AltBetChoice2Listener extends ClickListener {

	final BettingScreen owner;
	
	AltBetChoice2Listener(BettingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
    public void clicked(InputEvent e, float x, float y) {
    	// A click on a disabled button is ignored here, so no choice is recorded and nothing is
    	// sent.
    	if(!owner.altBetChoiceTwoButton.isDisabled()) {
    		owner.betChoice = 2;
    		owner.applyBetChoice();
        	
        	// send the message to the server
			ISFSObject obj = new SFSObject();
			// This preset choice carries no stake, so bet_money is always 0.
			obj.putInt("bet_money", 0);
			obj.putInt("bet_choice", owner.betChoice);		
			owner.connection.send("game.player_bet", obj, false);

        	owner.disableControls();
        	owner.hideBetControls();
    	}
	}
}
