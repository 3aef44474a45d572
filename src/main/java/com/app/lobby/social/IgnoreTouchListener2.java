/*
 * Takes every touch-down on its actor, for any button, and returns true without acting, so the
 * press is reported as handled.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class IgnoreTouchListener2 extends ClickListener
{

	final BonusScreen screen;

	IgnoreTouchListener2(BonusScreen bonusScreen)
	{
		super();
		screen = bonusScreen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		return true;
	}

}
