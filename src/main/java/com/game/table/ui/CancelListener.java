/*
 * Dims the dialog's cancel button while the left button is held, then on release restores its
 * colour and asks the dialog screen to cancel.
 */
package com.game.table.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Listener huy
class CancelListener extends ClickListener {
	final DialogScreen room;
	CancelListener(DialogScreen room) { this.room = room; }
	/**
	 * Only a left press returns true, so only a left press leads to touchUp and the cancel call.
	 */
	@Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { if (button == Input.Buttons.LEFT) { room.cancelButton.setColor(0.8f, 0.8f, 0.8f, 1f); return true; } return false; }
	@Override public void touchUp(InputEvent event, float x, float y, int pointer, int button) { room.cancelButton.setColor(1f, 1f, 1f, 1f); room.cancel(); }
}
