/*
 * Opens the on-screen keyboard for the screen's phone field, through the app's input handler, as
 * soon as the field is pressed.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmSendListener extends ClickListener
{

	final LobbyScreen2 screen;

	ConfirmSendListener(LobbyScreen2 bonusScreen)
	{
		super();
		screen = bonusScreen;
	}

	/**
	 * There is no button check here, so a press with any button opens the keyboard.
	 */
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		screen.app.getInputHandler().showKeyboard(screen.phoneField, 1, 0);
		return true;
	}

}
