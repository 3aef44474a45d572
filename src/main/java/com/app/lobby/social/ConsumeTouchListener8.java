/*
 * Returns true for every touch-down, whatever the button, so the actor this listener is attached
 * to takes the touch and does nothing else with it.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Consume all touch down events
class ConsumeTouchListener8 extends ClickListener {
	final BonusScreen screen;
	ConsumeTouchListener8(BonusScreen screen){this.screen=screen;}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y,
							 int pointer, int button) {
		return true;
	}
}
