/*
 * Sends the chat field's text on the session's chat channel unless it is blank, then finishes
 * input and clears the field.
 */
package com.game.table.ui;

import com.app.core.UserSession;
import com.app.input.ActionCallback;

/** Sends the chat text. */
class ChatSendCallback5 implements ActionCallback {
    @Override
    public void onAction() {
        // Only whitespace is trimmed for this check; the untrimmed text is what gets sent.
        if (room.chatField.getText().trim().length() > 0) {
            room.connection.sendChat(room.chatField.getText(), UserSession.chatChannel);
        }

        room.game.getInputHandler().finishInput();
        room.chatField.setText("");
    }

    ChatSendCallback5(GameRoom room) {
        this.room = room;
    }
    
    private final GameRoom room;
}
