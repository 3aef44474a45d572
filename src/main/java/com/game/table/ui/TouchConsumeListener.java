/*
 * Returns true for every touch-down on its actor, so the press counts as handled here while
 * nothing else is done.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class TouchConsumeListener extends InputListener {
	final TableScreen table;
	TouchConsumeListener(TableScreen table) { this.table = table; }
	@Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { return true; }
}
