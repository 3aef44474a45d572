/*
 * Handles a click on the custom bet button. When it is enabled, it sets choice 4 and applies it.
 * It sends the slider amount with that choice as game.player_bet, then disables and hides the bet
 * controls.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

/*	
 *  Listener for the custom bet button
 */

class BetChoice4Listener extends ClickListener {

	final BettingScreen owner;
	
	BetChoice4Listener(BettingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
    public void clicked(InputEvent e, float x, float y) {
		if(!owner.customBetButton.isDisabled()) {
			owner.betChoice = 4;
    		owner.applyBetChoice();

			// send the message to the server
			ISFSObject obj = new SFSObject();
			// The cast truncates the slider value toward zero, so 250.9 is sent as 250.
			obj.putInt("bet_money", (int)owner.sliderBetAmount);
			obj.putInt("bet_choice", owner.betChoice);		
			owner.connection.send("game.player_bet", obj, false);
					
        	owner.disableControls();
        	owner.hideBetControls();
		}
	}
}
