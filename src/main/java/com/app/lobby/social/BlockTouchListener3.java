/*
 * Claims every touch-down on its actor, for any button, and does nothing else, so the press counts
 * as handled.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BlockTouchListener3 extends ClickListener
{

	final BonusScreen screen;

	BlockTouchListener3(BonusScreen bonusScreen)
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
