/*
 * Accepts every touch on its actor by returning true from touchDown for any pointer or button, and
 * does nothing else.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class IgnoreTouchListener extends ClickListener {

	private final LobbyScreen screen;

	IgnoreTouchListener(LobbyScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}
}
