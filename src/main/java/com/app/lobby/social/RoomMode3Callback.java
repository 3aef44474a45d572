package com.app.lobby.social;

import com.app.client.dialog.DialogListener;
import com.app.client.game.data.GameSelection;

// ==================== RoomMode3Callback ====================
class RoomMode3Callback implements DialogListener {

    final LobbyScreen2 screen;

    RoomMode3Callback(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(String arg) {
        // Room mode 3 is stored globally before the state switch; the dialog's result string is
        // ignored.
        GameSelection.roomMode = 3;
        screen.stateManager.enter("ChoiceRoomState");
    }
}
