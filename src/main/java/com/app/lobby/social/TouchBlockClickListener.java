/*
 * Returns true for every touchDown, for any pointer or button, and does nothing else, so each
 * touch on its actor counts as handled.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TouchBlockClickListener extends ClickListener
{
	final LobbyScreen owner;
	
	TouchBlockClickListener( LobbyScreen owner )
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
