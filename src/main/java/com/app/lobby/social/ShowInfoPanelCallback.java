/*
 * Opens the info panel with a 0.4-second swing-out scale to full size and a 0.6-second fade in,
 * after turning on the panel overlay when the backdrop is hidden.
 */
package com.app.lobby.social;

import com.app.core.ui.PressListener;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class ShowInfoPanelCallback implements PressListener {
    final LobbyScreen lobbyScreen;

    ShowInfoPanelCallback(LobbyScreen lobbyScreen) {
        this.lobbyScreen = lobbyScreen;
    }

    @Override
    public void onPress() {
        if (!lobbyScreen.backdrop.isVisible()) {
            lobbyScreen.panelOverlay.setVisible(true);
        }
        // Clearing first cancels a close animation still running on the panel.
        lobbyScreen.infoPanel.clearActions();
        lobbyScreen.infoPanel.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut),
                Actions.alpha(1, 0.6f, Interpolation.fade)));
    }
}
