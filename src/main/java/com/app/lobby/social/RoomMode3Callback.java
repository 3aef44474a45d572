/*
 * Handles a dialog result by setting game type 3 and moving to ChoiceRoomState; arg is unused.
 */
package com.app.lobby.social;

import com.app.client.dialog.DialogListener;
import com.app.core.UserSession;
import com.game.app.ui.main.AppConfig;

// ==================== RoomMode3Callback ====================
class RoomMode3Callback implements DialogListener {

    final LobbyScreen2 screen;

    RoomMode3Callback(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(String arg) {
        // Set before changeState. The cast needs screen.app to be an AppConfig or it throws.
        UserSession.gameType = 3;
        ((AppConfig) screen.app).changeState("ChoiceRoomState");
    }
}
