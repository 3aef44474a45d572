/*
 * Sends the chat field's text to the session's chat channel when the field's action fires, unless
 * the text is blank, then hides the keyboard and clears the field.
 */
package com.game.table.ui;

import com.app.input.ActionCallback;
import com.app.core.UserSession;

class ChatSendCallback implements ActionCallback {
    final BetPanel table;

    ChatSendCallback(BetPanel table) {
        this.table = table;
    }

    @Override
    public void onAction() {
        // Whitespace-only text such as "   " is dropped, but text that passes is sent untrimmed.
        if (table.chatField.getText().trim().length() > 0) {
            table.connection.sendChat(table.chatField.getText(), UserSession.chatChannel);
        }
        table.game.getInputHandler().hideKeyboard();
        table.chatField.setText("");
    }
}
