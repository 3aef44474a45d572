/*
 * Confirm button on the table screen: a left press dims it, and release restores its colour,
 * resets the bet state, refreshes the bet panel with the same two flags and resets the table.
 */
package com.game.table.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmListener extends ClickListener {
	final TableScreen table;
	ConfirmListener(TableScreen table) { this.table = table; }
	@Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { if (button == Input.Buttons.LEFT) { table.confirmButton.setColor(0.8f, 0.8f, 0.8f, 1f); return true; } return false; }
	@Override public void touchUp(InputEvent event, float x, float y, int pointer, int button) { table.confirmButton.setColor(1f, 1f, 1f, 1f); table.resetBetState(false, true); table.updateBetPanel(false, true); table.resetTable(); }
}
