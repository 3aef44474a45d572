/*
 * Forwards a press straight to the lobby screen's refresh method, with no state beyond the screen
 * reference.
 */
package com.app.lobby.social;

import com.app.core.ui.PressListener;

class RefreshCallback implements PressListener {
    final LobbyScreen lobbyScreen;

    RefreshCallback(LobbyScreen lobbyScreen) {
        this.lobbyScreen = lobbyScreen;
    }

    @Override
    public void onPress() {
        lobbyScreen.refresh();
    }
}
