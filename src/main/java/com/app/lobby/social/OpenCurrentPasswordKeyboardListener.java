/*
 * Any touch, with any button, opens the keyboard on LobbyScreen's confirmPasswordField with
 * arguments 2 and 0, and the touch is reported as handled.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenCurrentPasswordKeyboardListener extends ClickListener 
{
	final LobbyScreen owner;
	
	OpenCurrentPasswordKeyboardListener( LobbyScreen owner )
	{
		this.owner = owner;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button)
	{
		owner.game.getInputHandler().showKeyboard( owner.confirmPasswordField, 2, 0 );
		
		return true;
	}
}
