/*
 * Claims every touch on its actor: touchDown returns true for any button, so the event is handled,
 * with no visual change.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConsumeTouchListener7 extends ClickListener {

	final LobbyScreen2 screen;
	
	ConsumeTouchListener7(LobbyScreen2 screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		return true;
	}

}
