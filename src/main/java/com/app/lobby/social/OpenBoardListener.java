/*
 * Any touch opens the on-screen keyboard for LoginScreen's confirmPasswordField, passing 2 and 0
 * to showKeyboard, and claims the touch.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenBoardListener extends ClickListener 
{
	final LoginScreen owner;
	
	OpenBoardListener( LoginScreen owner )
	{
		this.owner = owner;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button)
	{
		owner.app.getInputHandler().showKeyboard( owner.confirmPasswordField, 2, 0 );
		
		return true;
	}
}
