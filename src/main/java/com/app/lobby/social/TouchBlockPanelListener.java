/*
 * A ClickListener whose touchDown always returns true and does nothing more, so every touch on its
 * actor counts as handled.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TouchBlockPanelListener extends ClickListener
{
	final LobbyScreen owner;
	
	TouchBlockPanelListener( LobbyScreen owner )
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
