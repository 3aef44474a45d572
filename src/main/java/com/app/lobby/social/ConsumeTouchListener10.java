/*
 * Claims every touch-down on its actor, whatever the button, and takes no other action, so the
 * press is marked handled and this listener takes the touch.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConsumeTouchListener10 extends ClickListener
{

	final BonusScreen screen;

	ConsumeTouchListener10(BonusScreen bonusScreen)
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
