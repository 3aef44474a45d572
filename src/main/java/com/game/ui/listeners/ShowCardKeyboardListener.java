package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the app's on-screen keyboard for the serial field as soon as it is touched, returning true
 * so the touch is taken.
 */
class ShowCardKeyboardListener extends ClickListener
{
	final LobbyScreen screen;
	
	ShowCardKeyboardListener(LobbyScreen screen) {
		super();
		
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		screen.app.getInputHandler().showKeyboard(screen.serialField, 0, 0);
		return true;
	}

}
