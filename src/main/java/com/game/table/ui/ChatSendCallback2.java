/*
 * Action callback for the betting screen's chat field; it sends non-blank text on the session
 * channel, then hides the keyboard and clears the field, sending nothing for empty or
 * whitespace-only input.
 */
package com.game.table.ui;

import com.app.core.UserSession;
import com.app.input.ActionCallback;

class ChatSendCallback2 implements ActionCallback {

    final BettingScreen table;

    ChatSendCallback2(BettingScreen _table) {
        table = _table;
    }

    @Override
    public void onAction() {
        if (table.chatInput.getText().trim().length() > 0) {
            table.connection.sendChat(table.chatInput.getText(), UserSession.chatChannel);
        }
        table.game.getInputHandler().hideKeyboard();
        table.chatInput.setText("");
    }

}
