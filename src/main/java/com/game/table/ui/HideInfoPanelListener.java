/*
 * Close button for the dialog's detail panel: a left press dims the button, and release restores
 * it and animates the panel to zero scale and zero alpha.
 */
package com.game.table.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideInfoPanelListener extends ClickListener {
	final DialogScreen room;
	HideInfoPanelListener(DialogScreen room) { this.room = room; }
	@Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { if (button == Input.Buttons.LEFT) { room.closeInfoButton.setColor(0.8f, 0.8f, 0.8f, 1f); return true; } return false; }
	/**
	 * clearActions first stops any running animation on the panel, so a show animation cannot keep
	 * scaling it up; scaling takes 0.4s and the fade 0.6s.
	 */
	@Override public void touchUp(InputEvent event, float x, float y, int pointer, int button) { room.closeInfoButton.setColor(1f, 1f, 1f, 1f); room.detailPanel.clearActions(); room.detailPanel.addAction(Actions.parallel(Actions.scaleTo(0f, 0f, 0.4f, Interpolation.swingIn), Actions.alpha(0f, 0.6f, Interpolation.fade))); }
}
