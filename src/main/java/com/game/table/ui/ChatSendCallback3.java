/*
 * Sends the board screen's chat text on the session's chat channel when the input action fires,
 * then empties the field and ends text input.
 */
package com.game.table.ui;

import com.app.input.ActionCallback;
import com.app.core.UserSession;

class ChatSendCallback3 implements ActionCallback {
    final BoardScreen gameScreen;

    ChatSendCallback3(BoardScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public void onAction() {
        // Text made only of whitespace is not sent, but the field is still cleared.
        if (gameScreen.chatField.getText().trim().length() > 0) {
            gameScreen.connection.sendChat(gameScreen.chatField.getText(), UserSession.chatChannel);
        }
        gameScreen.chatField.setText("");
        gameScreen.game.getInputHandler().finishInput();
    }
}
