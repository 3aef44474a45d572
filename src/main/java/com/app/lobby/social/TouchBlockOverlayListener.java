/*
 * Also a plain InputListener: every touchDown returns true and nothing else happens, so the touch
 * is reported as handled.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class TouchBlockOverlayListener extends InputListener
{
	final LobbyScreen owner;
	
	TouchBlockOverlayListener( LobbyScreen owner )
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
