/*
 * Lets the Back key call LoginScreen.goBack only on a full press. keyDown records every key in
 * owner.lastKeyCode and claims only Back. keyUp acts only when Back is released after a Back
 * keyDown.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackKeyListener2 extends ClickListener
{
	final LoginScreen owner;
	
	BackKeyListener2( LoginScreen owner )
	{
		this.owner = owner;
	}
	
	@Override
	public boolean keyDown(InputEvent event, int keycode)
	{
		owner.lastKeyCode = keycode;
	
		if ( keycode == Input.Keys.BACK )
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public boolean keyUp(InputEvent event, int keycode)
	{
		if ( keycode == Input.Keys.BACK && owner.lastKeyCode == keycode )
		{
			// Resetting to -1 means a second keyUp with no new keyDown does nothing.
			owner.lastKeyCode = -1;
			owner.goBack();
			return true;
		}
		else
		{
			return false;
		}
	}
}
