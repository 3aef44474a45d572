/*
 * Switches the lobby to its first tab on click by showing firstTab and hiding the other two, so
 * exactly one of the three is visible.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowTabAListener extends ClickListener {
	final LobbyScreen2 owner;
	
	ShowTabAListener(LobbyScreen2 which) {
		owner = which;
		
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.firstTab.setVisible(true);
		owner.secondTab.setVisible(false);
		owner.thirdTab.setVisible(false);
	}
}
