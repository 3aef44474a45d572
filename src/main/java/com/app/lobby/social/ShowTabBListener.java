/*
 * Switches the lobby to its second tab on click by showing secondTab and hiding the other two, so
 * exactly one of the three is visible.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowTabBListener extends ClickListener {
	final LobbyScreen2 owner;
	
	ShowTabBListener(LobbyScreen2 which) {
		owner = which;
		
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.firstTab.setVisible(false);
		owner.secondTab.setVisible(true);
		owner.thirdTab.setVisible(false);
	}
}
