/*
 * Same flow for the room screen's chat field: non-blank text goes out on the session's chat
 * channel, and the field is cleared and input finished in every case.
 */
package com.game.table.ui;

import com.app.core.UserSession;
import com.app.input.ActionCallback;

class ChatInputCallback implements ActionCallback {

    final RoomScreen room;

    ChatInputCallback(RoomScreen _room) {
        room = _room;
    }

    @Override
    public void onAction() {
        if (room.chatInput.getText().trim().length() > 0) {
            room.connection.sendChat(room.chatInput.getText(), UserSession.chatChannel);
        }
        room.chatInput.setText("");
        room.game.getInputHandler().finishInput();
    }

}
