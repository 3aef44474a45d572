/*
 * Claims any touch and asks the app's input handler to show the on-screen keyboard for the room
 * password field.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenDialogListener extends ClickListener {

	private final LobbyScreen screen;

	OpenDialogListener(LobbyScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		screen.app.getInputHandler().showKeyboard(screen.passwordField, 0, 0);
		return true;
	}
}
