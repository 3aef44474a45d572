/*
 * Any touch, whatever the button, opens the keyboard on LobbyScreen's oldPasswordField with
 * arguments 2 and 0, and the touch is reported as handled.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenNewPasswordKeyboardListener extends ClickListener 
{
	final LobbyScreen owner;
	
	OpenNewPasswordKeyboardListener( LobbyScreen owner )
	{
		this.owner = owner;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button)
	{
		owner.game.getInputHandler().showKeyboard( owner.oldPasswordField, 2, 0 );
		
		return true;
	}
}
