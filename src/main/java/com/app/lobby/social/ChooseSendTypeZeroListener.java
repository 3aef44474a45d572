/*
 * Touching the attached actor opens the keyboard for the LobbyScreen's feedback title field.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChooseSendTypeZeroListener extends ClickListener
{
	final LobbyScreen owner;
	
	ChooseSendTypeZeroListener(LobbyScreen  owner1)
	{
		owner = owner1;
	}
	
	@Override    
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		// This passes 0, 0, where the content listener passes 0, 1.
		owner.game.getInputHandler().showKeyboard(owner.feedbackTitleField, 0, 0);
		return true;
	}
}
