/*
 * Swallows touches on its actor: touchDown always returns true for any button, so each touch
 * reaching it is claimed and marked handled.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class BlockInputListener extends InputListener {
	final LobbyScreen2 screen;
	
	BlockInputListener(LobbyScreen2 screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}
	
}
