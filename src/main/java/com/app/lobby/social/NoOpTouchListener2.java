/*
 * Click listener whose touchDown always returns true without calling the superclass. It claims
 * every press but keeps none of ClickListener's press tracking, so clicked never fires from it.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NoOpTouchListener2 extends ClickListener {
	final LobbyScreen2 owner;
	
	NoOpTouchListener2(LobbyScreen2 which) {
		owner = which;
		
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}
}
