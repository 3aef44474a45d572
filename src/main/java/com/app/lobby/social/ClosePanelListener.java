/*
 * Hides the backdrop and closes the popup with a 0.4-second swing-in scale to zero alongside a
 * 0.6-second fade, so the popup is already collapsed before it is fully transparent.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClosePanelListener extends ClickListener {
    final LobbyScreen lobbyScreen;

    ClosePanelListener(LobbyScreen lobbyScreen) {
        this.lobbyScreen = lobbyScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        lobbyScreen.backdrop.setVisible(false);
        // Turning the overlay back on keeps the dimming layer under any of the eight panels whose
        // scaleX is still above zero after the backdrop goes away.
        if (lobbyScreen.friendsPanel.getScaleX() > 0 || lobbyScreen.tablesPanel.getScaleX() > 0
                || lobbyScreen.messagesPanel.getScaleX() > 0 || lobbyScreen.sidePanel.getScaleX() > 0
                || lobbyScreen.infoPanel.getScaleX() > 0 || lobbyScreen.miniPanel1.getScaleX() > 0
                || lobbyScreen.miniPanel2.getScaleX() > 0 || lobbyScreen.miniPanel3.getScaleX() > 0) {
            lobbyScreen.panelOverlay.setVisible(true);
        }
        lobbyScreen.popup.clearActions();
        lobbyScreen.popup.addAction(Actions.parallel(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                Actions.alpha(0, 0.6f, Interpolation.fade)));
    }
}
