package com.game.table.ui;

import com.game.app.core.util.UserSession;
import com.game.app.input.text.ActionCallback;

class ChatInputCallback implements ActionCallback {

    final RoomScreen room;

    ChatInputCallback(RoomScreen _room) {
        room = _room;
    }

    @Override
    public void submit() {
        // Whitespace-only text is skipped. The input is cleared before the chat input is hidden.
        if (room.chatInput.getText().trim().length() > 0) {
            room.session.sendChat(room.chatInput.getText(), UserSession.chatChannel);
        }
        room.chatInput.setText("");
        room.stateMachine.current().hideChatInput();
    }

}
