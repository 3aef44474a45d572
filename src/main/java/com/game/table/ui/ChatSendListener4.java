/*
 * Sends non-blank chat input on the session chat channel, then always clears the field and hides
 * the keyboard.
 */
package com.game.table.ui;

import com.app.input.ActionCallback;
import com.app.core.UserSession;

class ChatSendListener4 implements ActionCallback {
    final TableScreen screen;

    ChatSendListener4(TableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAction() {
        // Whitespace-only text is skipped, but the untrimmed text is what gets sent.
        if(this.screen.chatInput.getText().trim().length() > 0) {
            this.screen.connection.sendChat(this.screen.chatInput.getText(), UserSession.chatChannel);
        }

        this.screen.chatInput.setText("");
        this.screen.game.getInputHandler().hideKeyboard();
    }
}
