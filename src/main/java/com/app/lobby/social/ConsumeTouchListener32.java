/*
 * Consumes presses on the actor it is attached to and has no other effect.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConsumeTouchListener32 extends ClickListener
{
	final LobbyScreen2 owner;
	
	ConsumeTouchListener32(LobbyScreen2  owner1)
	{
		owner = owner1;
	}
	
	@Override    
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		// Returning true marks the press as handled.
		return true;
	}
}
