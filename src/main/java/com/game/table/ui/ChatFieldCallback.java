package com.game.table.ui;

import com.game.app.core.util.UserSession;
import com.game.app.input.text.ActionCallback;

class ChatFieldCallback implements ActionCallback {

    final DialogScreen dialog;

    ChatFieldCallback(DialogScreen _screen) {
        dialog = _screen;
    }

    @Override
    public void submit() {
        // Blank or whitespace-only text is not sent. The field is cleared and the chat input
        // hidden regardless.
        if(dialog.chatInput.getText().trim().length() > 0)
        {
            dialog.session.sendChat(dialog.chatInput.getText(), UserSession.chatChannel);
        }
        dialog.chatInput.setText("");
        dialog.stateMachine.current().hideChatInput();
    }

}
