package com.app.lobby.social;

import com.app.client.dialog.DialogListener;
import com.app.client.game.data.GameSelection;

// ==================== RoomMode10Callback ====================
class RoomMode10Callback implements DialogListener {

    final LobbyScreen2 screen;

    RoomMode10Callback(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(String arg) {
        // Room mode 10 is stored globally before the state switch; the dialog's result string is
        // ignored.
        GameSelection.roomMode = 10;
        screen.stateManager.enter("ChoiceRoomState");
    }
}
