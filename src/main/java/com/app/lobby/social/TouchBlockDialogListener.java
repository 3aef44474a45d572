/*
 * Each touchDown returns true with no other effect, whatever the pointer or button, so the touch
 * counts as handled.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TouchBlockDialogListener extends ClickListener 
{
	final LobbyScreen owner;
	
	TouchBlockDialogListener( LobbyScreen owner )
	{
		this.owner = owner;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button)
	{
		return true;
	}
}
