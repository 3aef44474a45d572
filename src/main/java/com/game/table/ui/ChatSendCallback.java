package com.game.table.ui;

import com.game.client.input.callback.ActionCallback;
import com.game.client.core.session.UserSession;

class ChatSendCallback implements ActionCallback {
    final BetPanel table;

    ChatSendCallback(BetPanel table) {
        this.table = table;
    }

    @Override
    public void onAction() {
        // Empty or whitespace-only text is not sent; the untrimmed text is what goes out.
        if (table.chatField.getText().trim().length() > 0) {
            table.client.sendChatMessage(table.chatField.getText(), UserSession.currentRoom);
        }
        // The keyboard is reset and the field cleared even when nothing was sent.
        table.game.getPlatform().resetKeyboard();
        table.chatField.setText("");
    }
}
