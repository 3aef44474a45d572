/*
 * Sends a quick-play request to the server carrying only the session's game type, with no stake or
 * table chosen.
 */
package com.app.lobby.social;

import com.app.core.UserSession;
import com.app.core.ui.PressListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class QuickPlayCallback implements PressListener {
    final LobbyScreen lobbyScreen;

    QuickPlayCallback(LobbyScreen lobbyScreen) {
        this.lobbyScreen = lobbyScreen;
    }

    @Override
    public void onPress() {
        ISFSObject json = new SFSObject();
        json.putInt("game_id", UserSession.gameType);
        lobbyScreen.connection.send("lobby.quick_play", json, true);
    }
}
