/*
 * Opens the tables panel with a scale-and-fade animation, after resetting every tab button to full
 * white and full opacity.
 */
package com.app.lobby.social;

import com.app.core.ui.PressListener;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class ShowTablesCallback implements PressListener {
    final LobbyScreen lobbyScreen;

    ShowTablesCallback(LobbyScreen lobbyScreen) {
        this.lobbyScreen = lobbyScreen;
    }

    @Override
    public void onPress() {
        if (!lobbyScreen.backdrop.isVisible()) {
            lobbyScreen.panelOverlay.setVisible(true);
        }
        // tabButtons may be null, in which case the color reset is skipped and the panel still
        // opens.
        if (lobbyScreen.tabButtons != null) {
            for (int i = 0; i < lobbyScreen.tabButtons.size(); i++) {
                lobbyScreen.tabButtons.get(i).setColor(1f, 1f, 1f, 1f);
            }
        }
        lobbyScreen.tablesPanel.clearActions();
        lobbyScreen.tablesPanel.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut),
                Actions.alpha(1, 0.6f, Interpolation.fade)));
    }
}
