/*
 * Shows the statistics panel and requests the player's statistics from the server.
 */
package com.app.lobby.social;

import com.app.core.UserSession;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class ShowStatisticsListener extends ClickListener {
    final LobbyScreen lobbyScreen;

    ShowStatisticsListener(LobbyScreen lobbyScreen) {
        this.lobbyScreen = lobbyScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!lobbyScreen.backdrop.isVisible()) {
            lobbyScreen.panelOverlay.setVisible(true);
        }
        lobbyScreen.showStatsPanel();
        // When loginType equals 1, the linked user name is sent instead of the session user name.
        String username = UserSession.loginType == 1 ? UserSession.linkedUserName : UserSession.userName;
        // A null name skips the request, though the panel has already been shown.
        if (username != null) {
            ISFSObject json = new SFSObject();
            json.putUtfString("user_name", username);
            lobbyScreen.connection.send("lobby.get_user_statistic", json, true);
        }
    }
}
