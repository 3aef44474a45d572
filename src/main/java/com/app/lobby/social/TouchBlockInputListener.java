/*
 * Built on plain InputListener rather than ClickListener, it answers true to every touchDown and
 * has no other effect.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class TouchBlockInputListener extends InputListener 
{
	final LobbyScreen owner;
	
	TouchBlockInputListener( LobbyScreen owner )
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
