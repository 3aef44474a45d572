package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.lobby.data.UserSession;

class OpenIfLoggedInListener extends ClickListener
{

	final BonusScreen screen;

	OpenIfLoggedInListener(BonusScreen bonusScreen)
	{
		super();
		screen = bonusScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		// Fires only on a completed click; while the nick name is null, the click does nothing.
		if (UserSession.nickName != null)
		    screen.screenManager.open(screen.nextScreen);
	}

}
