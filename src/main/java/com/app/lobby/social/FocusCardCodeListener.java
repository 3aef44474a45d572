/*
 * On touch-down, asks the app's input handler to show the keyboard for the card code field,
 * passing 0 and 0. Returning true takes the touch whatever the button.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Focus to card code text box
class FocusCardCodeListener extends ClickListener {
	final LobbyScreen2 screen;
	FocusCardCodeListener(LobbyScreen2 screen){this.screen=screen;}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y,
							 int pointer, int button) {
		screen.app.getInputHandler().showKeyboard(screen.cardCodeField, 0, 0);
		return true;		
	}
}
