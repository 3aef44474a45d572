/*
 * On a primary press, opens the on-screen keyboard for searchField and registers a
 * SearchFilterCallback bound to this listener with the app's input handler.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SearchButtonListener extends ClickListener {
	final LobbyScreen2 owner;
	
	SearchButtonListener(LobbyScreen2 which) {
		owner = which;
		
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (button == 0) {
			owner.app.getInputHandler().showKeyboard(owner.searchField, 0, 0);
			// The callback reaches searchField and the friend list through this listener's owner
			// field.
			owner.app.getInputHandler().setCallback(new SearchFilterCallback(this));

			return true;
		}

		return false;
	}
}
