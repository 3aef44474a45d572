package com.app.lobby.social;

import com.app.client.dialog.DialogListener;
import com.app.client.game.data.GameSelection;

// ==================== RoomMode8Callback ====================
class RoomMode8Callback implements DialogListener {

    final LobbyScreen2 screen;

    RoomMode8Callback(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(String arg) {
        // Room mode 8 is stored globally before the state switch; the dialog's result string is
        // ignored.
        GameSelection.roomMode = 8;
        screen.stateManager.enter("ChoiceRoomState");
    }
}
