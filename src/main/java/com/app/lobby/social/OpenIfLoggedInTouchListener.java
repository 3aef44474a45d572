/*
 * Button form of the same login rule. touchDown tints okButton grey for the primary button only.
 * touchUp restores the color and changes to nextScreen only when a user name is set.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.core.UserSession;
import com.game.app.ui.main.AppConfig;

class OpenIfLoggedInTouchListener extends ClickListener
{

	final LobbyScreen2 screen;

	OpenIfLoggedInTouchListener(LobbyScreen2 bonusScreen)
	{
		super();
		screen = bonusScreen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		if (button != 0)
			return false;
		screen.okButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		screen.okButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		// Unlike a click, this runs on any release after a claimed press, including one dragged
		// off the button.
		if (UserSession.userName != null)
		    ((AppConfig) screen.app).changeState(screen.nextScreen);
	}

}
