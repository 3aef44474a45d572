/*
 * When the show-stand button's alpha is 1, starts an animation on the stand panel that scales it
 * to zero over 0.4s while moving alpha to 1 over 0.6s.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowStandPanelListener extends ClickListener {
	final DialogScreen room;
	ShowStandPanelListener(DialogScreen room) { this.room = room; }
	@Override public void clicked(InputEvent event, float x, float y) { if (room.showStandButton.getColor().a == 1) { room.standPanel.addAction(Actions.parallel(Actions.scaleTo(0f, 0f, 0.4f, Interpolation.swingIn), Actions.alpha(1f, 0.6f, Interpolation.fade))); } }
}
