package com.game.table.ui;

import com.game.core.UserSession;
import com.game.widget.ActionCallback;

/** Sends the chat text. */
class ChatSendCallback5 implements ActionCallback {
    @Override
    public void onSend() {
        // Whitespace-only text is skipped, and the field is cleared either way.
        if (room.chatField.getText().trim().length() > 0) {
            room.connection.sendChat(room.chatField.getText(), UserSession.chatTarget);
        }

        room.screenManager.getChatInput().clearChat();
        room.chatField.setText("");
    }

    ChatSendCallback5(GameRoom room) {
        this.room = room;
    }
    
    private final GameRoom room;
}
