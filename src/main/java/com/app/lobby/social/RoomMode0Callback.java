package com.app.lobby.social;

import com.app.client.dialog.DialogListener;
import com.app.client.game.data.GameSelection;

// ==================== RoomMode0Callback ====================
class RoomMode0Callback implements DialogListener {

    final LobbyScreen2 screen;

    RoomMode0Callback(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(String arg) {
        // Room mode 0 is stored globally before the state switch; the dialog's result string is
        // ignored.
        GameSelection.roomMode = 0;
        screen.stateManager.enter("ChoiceRoomState");
    }
}
