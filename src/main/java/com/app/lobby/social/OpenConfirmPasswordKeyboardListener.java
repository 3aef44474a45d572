/*
 * Claims every touch, for any button, and opens the keyboard on LobbyScreen's newPasswordField
 * with arguments 2 and 0, the same pair the other password-form openers pass.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenConfirmPasswordKeyboardListener extends ClickListener 
{
	final LobbyScreen owner;
	
	OpenConfirmPasswordKeyboardListener( LobbyScreen owner )
	{
		this.owner = owner;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button)
	{
		owner.game.getInputHandler().showKeyboard( owner.newPasswordField, 2, 0 );
		
		return true;
	}
}
