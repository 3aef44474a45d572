/*
 * Returns true for every touch-down on its actor and has no other effect, so presses with any
 * button count as handled by it.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SwallowTouchListener extends ClickListener
{

	final BonusScreen screen;

	SwallowTouchListener(BonusScreen bonusScreen)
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
