/*
 * Switches the lobby to its third tab. A primary press greys thirdTabButton, and the release
 * restores its color, shows thirdTab and hides the first and second tabs.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowTabCListener extends ClickListener {
	final LobbyScreen2 owner;
	
	ShowTabCListener(LobbyScreen2 which) {
		owner = which;
		
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Accepting only button 0 here also decides whether touchUp, and therefore the tab switch,
		// runs at all.
		if (button == 0) {
			owner.thirdTabButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
			return true;
		}
		
		return false;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		owner.thirdTabButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		
		owner.firstTab.setVisible(false);
		owner.secondTab.setVisible(false);
		owner.thirdTab.setVisible(true);
	}
}
