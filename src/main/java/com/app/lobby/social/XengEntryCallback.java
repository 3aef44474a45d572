/*
 * Handles the Xeng entry dialog. When SessionState.muted is true it switches to XengGameState.
 * Otherwise it stays in the lobby and shows a message that the day's free plays are used up.
 */
package com.app.lobby.social;

import com.app.client.dialog.DialogListener;
import com.app.session.SessionState;
import com.game.app.ui.main.AppConfig;

// ==================== XengEntryCallback ====================
class XengEntryCallback implements DialogListener {

    final LobbyScreen2 screen;

    XengEntryCallback(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(String arg) {
        if (SessionState.muted) {
            ((AppConfig) screen.app).changeState("XengGameState");
        } else {
            LobbyScreen2.showMessage(screen, "Đã hết lượt chơi miễn phí trong ngày");
        }
    }
}
