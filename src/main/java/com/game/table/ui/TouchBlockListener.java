/*
 * Accepts every touch-down without acting on it, marking the event handled and taking the rest of
 * that press.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class TouchBlockListener extends InputListener {
	final BettingScreen screen;

	TouchBlockListener(BettingScreen screen){
		this.screen = screen;
	}
	

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}
}
