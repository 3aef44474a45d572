/*
 * Copies the second option check box into the static GameConfig.secondOption on each change event,
 * so the setting follows whatever state the box was just given.
 */
package com.app.lobby.social;

import com.app.core.GameConfig;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

class SecondOptionListener extends ChangeListener{

	final LobbyScreen2 screen;
	
	SecondOptionListener(LobbyScreen2 screen) {
		this.screen = screen;
	}	
	
	@Override
	public void changed(ChangeEvent event, Actor actor) {
		GameConfig.secondOption = screen.secondOptionCheckBox.isChecked();
	}
	
}
