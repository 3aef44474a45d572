package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Disconnects first, then switches to LoginState. There is no confirmation step.
 */
class LogoutListener extends ClickListener {

	final BetPanel owner;
	
	LogoutListener(BetPanel owner) {
		super();
		this.owner = owner;
	}
	
	@Override
    public void clicked(InputEvent e, float x, float y) {
    	// disconnect from the server
		owner.connection.disconnect();
    	// switch to the login state
		owner.game.changeState("LoginState");
	} 
}
