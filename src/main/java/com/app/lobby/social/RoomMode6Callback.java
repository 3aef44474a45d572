package com.app.lobby.social;

import com.app.client.dialog.DialogListener;
import com.app.client.game.data.GameSelection;

// ==================== RoomMode6Callback ====================
class RoomMode6Callback implements DialogListener {

    final LobbyScreen2 screen;

    RoomMode6Callback(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(String arg) {
        // Room mode 6 is stored globally before the state switch; the dialog's result string is
        // ignored.
        GameSelection.roomMode = 6;
        screen.stateManager.enter("ChoiceRoomState");
    }
}
