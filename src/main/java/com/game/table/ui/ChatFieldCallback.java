/*
 * Sends the dialog's chat text when it holds more than whitespace, then clears the field and ends
 * text input whether or not anything was sent.
 */
package com.game.table.ui;

import com.app.core.UserSession;
import com.app.input.ActionCallback;

class ChatFieldCallback implements ActionCallback {

    final DialogScreen dialog;

    ChatFieldCallback(DialogScreen _screen) {
        dialog = _screen;
    }

    @Override
    public void onAction() {
        if(dialog.chatInput.getText().trim().length() > 0)
        {
            // The untrimmed text is what gets sent.
            dialog.connection.sendChat(dialog.chatInput.getText(), UserSession.chatChannel);
        }
        dialog.chatInput.setText("");
        dialog.game.getInputHandler().finishInput();
    }

}
