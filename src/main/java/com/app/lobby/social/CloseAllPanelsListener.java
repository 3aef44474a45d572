/*
 * Dismisses the popup on click: the backdrop is hidden, the panel overlay is turned back on when
 * any of eight lobby panels still has a positive horizontal scale, and the popup shrinks and fades
 * out.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseAllPanelsListener extends ClickListener {
    final LobbyScreen lobbyScreen;

    CloseAllPanelsListener(LobbyScreen lobbyScreen) {
        this.lobbyScreen = lobbyScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        lobbyScreen.backdrop.setVisible(false);
        // A panel counts as open while its scaleX is above zero, so a panel still part-way through
        // its open or close animation also keeps the overlay up.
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
