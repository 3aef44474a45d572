/*
 * On click, hides infoPanel and animates confirmTable shut. It brings panelOverlay back while
 * menuPanel or rechargeDialog is still scaled above zero.
 */
package com.game.ui.listeners;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseMenuListener extends ClickListener {
final LobbyScreen lobby;
CloseMenuListener(LobbyScreen lobby) {
	this.lobby=lobby;
}
@Override
public void clicked(InputEvent event, float x, float y) {
   lobby.infoPanel.setVisible(false);
   // Closed panels are scaled to 0, so a positive x scale means that panel is still open and still
   // wants the dimmer.
   if (lobby.menuPanel.getScaleX() > 0 || lobby.rechargeDialog.getScaleX() > 0)
       lobby.panelOverlay.setVisible(true);
   lobby.confirmTable.clearActions();
   lobby.confirmTable.addAction(parallel(scaleTo(0, 0, 0.4f, Interpolation.swingIn), alpha(0, 0.6f, Interpolation.fade)));
}
}
