/*
 * Touching the attached actor opens the keyboard for the LobbyScreen's feedback content field.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChooseSendTypeOneListener extends ClickListener
{
	final LobbyScreen owner;
	
	ChooseSendTypeOneListener(LobbyScreen  owner1)
	{
		owner = owner1;
	}
	
	@Override    
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		// This acts on press rather than on click. The title listener passes 0, 0 here instead of
		// 0, 1.
		owner.game.getInputHandler().showKeyboard(owner.feedbackContentField, 0, 1);
		return true;
	}
}
