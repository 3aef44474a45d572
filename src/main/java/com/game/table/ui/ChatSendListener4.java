package com.game.table.ui;

import com.game.core.input.text.ActionCallback;
import com.game.core.client.net.UserSession;

class ChatSendListener4 implements ActionCallback {
    final TableScreen screen;

    ChatSendListener4(TableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onSend() {
        // Whitespace-only input is not sent, but the untrimmed text is what goes out.
        if(this.screen.chatInput.getText().trim().length() > 0) {
            this.screen.session.sendChat(this.screen.chatInput.getText(), UserSession.chatRoom);
        }

        // The field is cleared and the keyboard hidden even when nothing was sent.
        this.screen.chatInput.setText("");
        this.screen.screenManager.getPlatform().hideKeyboard();
    }
}
