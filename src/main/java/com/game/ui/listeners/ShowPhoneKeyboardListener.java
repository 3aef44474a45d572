package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the app's on-screen keyboard for the code field on touch down and returns true to take the
 * touch.
 */
class ShowPhoneKeyboardListener extends ClickListener
{
	final LobbyScreen screen;
	
	ShowPhoneKeyboardListener(LobbyScreen screen) {
		super();
		
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		screen.app.getInputHandler().showKeyboard(screen.codeField, 0, 0);
		return true;
	}

}
