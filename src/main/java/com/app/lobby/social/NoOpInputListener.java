/*
 * Input listener that accepts every touchDown and does nothing else, so presses on its actor are
 * claimed and go no further.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class NoOpInputListener extends InputListener {
	final LobbyScreen2 owner;
	
	NoOpInputListener(LobbyScreen2 which) {
		owner = which;
		
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}
}
