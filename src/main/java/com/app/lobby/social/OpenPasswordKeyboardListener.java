/*
 * Any touch opens the keyboard on LobbyScreen's passwordField. Unlike the password-form openers,
 * it passes 0 and 0 rather than 2 and 0.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenPasswordKeyboardListener extends ClickListener 
{
	final LobbyScreen owner;
	
	OpenPasswordKeyboardListener( LobbyScreen owner )
	{
		this.owner = owner;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button)
	{
		owner.game.getInputHandler().showKeyboard( owner.passwordField, 0, 0 );
		
		return true;
	}
}
