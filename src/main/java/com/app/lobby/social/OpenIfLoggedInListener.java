/*
 * Moves the app to the screen's nextScreen on a click, but only when UserSession holds a user
 * name; without one the click does nothing.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.core.UserSession;
import com.game.app.ui.main.AppConfig;

class OpenIfLoggedInListener extends ClickListener
{

	final LobbyScreen2 screen;

	OpenIfLoggedInListener(LobbyScreen2 bonusScreen)
	{
		super();
		screen = bonusScreen;
	}

	/**
	 * clicked comes from ClickListener, so it fires only when the press and the release both land
	 * on this actor.
	 */
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		if (UserSession.userName != null)
		    ((AppConfig) screen.app).changeState(screen.nextScreen);
	}

}
