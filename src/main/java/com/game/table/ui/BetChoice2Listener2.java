/*
 * Handles a click on the second bet-choice button. When it is enabled, betChoice becomes 2 and is
 * applied. A game.player_bet message with amount 0 and choice 2 goes to the server, and then the
 * bet controls are disabled and hidden.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

/*
 *  Listener for the bet choice 2 button
 */

class BetChoice2Listener2 extends ClickListener {

	final BettingScreen owner;
	
	BetChoice2Listener2(BettingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
    public void clicked(InputEvent e, float x, float y) {
    	if(!owner.betChoiceTwoButton.isDisabled()) {
    		// The screen field is set first because the message below reads betChoice back from
    		// the owner.
    		owner.betChoice = 2;
    		owner.applyBetChoice();
        	
        	// send the message to the server
			ISFSObject obj = new SFSObject();
			obj.putInt("bet_money", 0);
			obj.putInt("bet_choice", owner.betChoice);		
			owner.connection.send("game.player_bet", obj, false);

        	owner.disableControls();
        	owner.hideBetControls();
    	}
	}
}
