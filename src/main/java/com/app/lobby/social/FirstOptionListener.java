package com.app.lobby.social;

import com.app.core.GameConfig;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

class FirstOptionListener extends ChangeListener{

	final LobbyScreen2 screen;
	
	FirstOptionListener(LobbyScreen2 screen) {
		this.screen = screen;
	}	
	
	@Override
	public void changed(ChangeEvent event, Actor actor) {
		// Copies the checkbox state into GameConfig.soundEnabled on each change event of the box.
		GameConfig.soundEnabled = screen.firstOptionCheckBox.isChecked();
	}
	
}
