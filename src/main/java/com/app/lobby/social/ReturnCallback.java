package com.app.lobby.social;

import com.app.client.util.Callback;

// ==================== ReturnCallback ====================
class ReturnCallback implements Callback {

    final LobbyScreen2 screen;

    ReturnCallback(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onPress() {
        // Any press closes every panel, whichever one is open.
        screen.closeAllPanels();
    }
}
