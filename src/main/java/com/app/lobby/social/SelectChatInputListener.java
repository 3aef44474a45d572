/*
 * On any touch, with any button, asks the app's input handler to show the keyboard for
 * messageContentField with arguments 0 and 1, then claims the touch.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectChatInputListener extends ClickListener {

	final LobbyScreen2 screen;
	
	SelectChatInputListener(LobbyScreen2 screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		screen.app.getInputHandler().showKeyboard(screen.messageContentField, 0, 1);
		return true;
	}
	
}
