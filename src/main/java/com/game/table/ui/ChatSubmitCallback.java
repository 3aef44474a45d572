/*
 * Handles submitting from the chat field. It sends non-blank text on the session's chat channel,
 * then always clears the field and ends text input through the game's input handler.
 */
package com.game.table.ui;

import com.app.core.UserSession;
import com.app.input.ActionCallback;

    class ChatSubmitCallback implements ActionCallback {
        final GameTableScreen screen;

        ChatSubmitCallback(GameTableScreen screen) {
            this.screen = screen;
        }

        public void onAction() {
            if (screen.chatField.getText().trim().length() > 0) {
                screen.connection.sendChat(screen.chatField.getText(), UserSession.chatChannel);
            }

            screen.chatField.setText("");
            screen.game.getInputHandler().finishInput();
        }
    }
