/*
 * On click, hides infoPanel and animates confirmTable shut. It shows panelOverlay again if
 * menuPanel or rechargeDialog still has a positive x scale.
 */
package com.game.ui.listeners;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseDetailListener extends ClickListener {
final LobbyScreen lobby;

CloseDetailListener(LobbyScreen lobby) {
	this.lobby = lobby;
}

@Override
public void clicked(InputEvent event, float x, float y) {
    lobby.infoPanel.setVisible(false);
    // keep the dimmer while another panel is still open
    if (lobby.menuPanel.getScaleX() > 0 || lobby.rechargeDialog.getScaleX() > 0)
        lobby.panelOverlay.setVisible(true);
    lobby.confirmTable.clearActions();
    // Clearing first stops a running open animation from fighting this one. The swingIn scale to
    // zero takes 0.4 s, and the fade runs in parallel over 0.6 s.
    lobby.confirmTable.addAction(parallel(scaleTo(0, 0, 0.4f, Interpolation.swingIn), alpha(0, 0.6f, Interpolation.fade)));
}
}
