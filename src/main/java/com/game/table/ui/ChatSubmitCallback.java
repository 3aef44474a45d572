package com.game.table.ui;

import com.game.client.app.common.UserSession;
import com.game.client.input.event.ActionCallback;

    class ChatSubmitCallback implements ActionCallback {
        final CardGameScreen screen;

        ChatSubmitCallback(CardGameScreen screen) {
            this.screen = screen;
        }

        public void onAction() {
            // Blank or whitespace-only text is not sent; the untrimmed text is.
            if (screen.chatField.getText().trim().length() > 0) {
                screen.client.sendChat(screen.chatField.getText(), UserSession.currentRoom);
            }

            screen.chatField.setText("");
            // The field is cleared before input is finished.
            screen.game.getInputHelper().finishInput();
        }
    }
