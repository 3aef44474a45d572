/*
 * Accepts every scene2d event of any type by returning true, so each event that reaches this actor
 * is marked handled.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

class ConsumeEventListener implements EventListener
{

	final LobbyScreen2 screen;

	ConsumeEventListener(LobbyScreen2 bonusScreen)
	{
		super();
		screen = bonusScreen;
	}

	@Override
	public boolean handle(Event event)
	{
		return true;
	}

}
