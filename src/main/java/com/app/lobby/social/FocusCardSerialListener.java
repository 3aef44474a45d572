/*
 * On touch-down, asks the app's input handler to show the keyboard for the card serial field,
 * passing 0 and 0. Returning true takes the touch whatever the button.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Focus to serial text box
class FocusCardSerialListener extends ClickListener {
	final LobbyScreen2 screen;
	FocusCardSerialListener(LobbyScreen2 screen){this.screen=screen;}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, 
							 int pointer, int button) {
		screen.app.getInputHandler().showKeyboard(screen.cardSerialField, 0, 0);
		return true;		
	}
}
