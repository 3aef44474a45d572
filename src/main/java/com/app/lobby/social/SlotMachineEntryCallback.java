/*
 * Handles the slot machine entry dialog. When SessionState.paused is true it switches to
 * SlotMachineGameState. Otherwise it stays in the lobby and shows a message that the day's free
 * plays are used up.
 */
package com.app.lobby.social;

import com.app.client.dialog.DialogListener;
import com.app.session.SessionState;
import com.game.app.ui.main.AppConfig;

// ==================== SlotMachineEntryCallback ====================
class SlotMachineEntryCallback implements DialogListener {

    final LobbyScreen2 screen;

    SlotMachineEntryCallback(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(String arg) {
        if (SessionState.paused) {
            ((AppConfig) screen.app).changeState("SlotMachineGameState");
        } else {
            LobbyScreen2.showMessage(screen, "Đã hết lượt chơi miễn phí trong ngày");
        }
    }
}
