/*
 * Closes the popup and keeps the panel overlay only if the friends, tables, messages, side or info
 * panel is still open, ignoring the three mini panels that the broader close listeners check.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseSubPanelListener extends ClickListener {
    final LobbyScreen lobbyScreen;

    CloseSubPanelListener(LobbyScreen lobbyScreen) {
        this.lobbyScreen = lobbyScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        lobbyScreen.backdrop.setVisible(false);
        // When every listed panel is at scaleX 0, the overlay is left untouched rather than
        // hidden, so its current visibility carries over.
        if (lobbyScreen.friendsPanel.getScaleX() > 0 || lobbyScreen.tablesPanel.getScaleX() > 0
                || lobbyScreen.messagesPanel.getScaleX() > 0 || lobbyScreen.sidePanel.getScaleX() > 0
                || lobbyScreen.infoPanel.getScaleX() > 0) {
            lobbyScreen.panelOverlay.setVisible(true);
        }
        lobbyScreen.popup.clearActions();
        lobbyScreen.popup.addAction(Actions.parallel(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                Actions.alpha(0, 0.6f, Interpolation.fade)));
    }
}
