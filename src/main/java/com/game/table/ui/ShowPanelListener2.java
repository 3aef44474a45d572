/*
 * Show button for the dialog's info panel: a left press dims the button, and release restores it
 * and animates the panel to full scale and full alpha.
 */
package com.game.table.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowPanelListener2 extends ClickListener {
	final DialogScreen room;
	ShowPanelListener2(DialogScreen room) { this.room = room; }
	@Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { if (button == Input.Buttons.LEFT) { room.showInfoButton.setColor(0.8f, 0.8f, 0.8f, 1f); return true; } return false; }
	/**
	 * clearActions first drops any running hide animation; the scale-up takes 0.4s with swingOut
	 * while alpha rises over 0.6s.
	 */
	@Override public void touchUp(InputEvent event, float x, float y, int pointer, int button) { room.showInfoButton.setColor(1f, 1f, 1f, 1f); room.infoPanel.clearActions(); room.infoPanel.addAction(Actions.parallel(Actions.scaleTo(1f, 1f, 0.4f, Interpolation.swingOut), Actions.alpha(1f, 0.6f, Interpolation.fade))); }
}
