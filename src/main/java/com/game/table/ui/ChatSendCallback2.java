package com.game.table.ui;

import com.game.app.core.util.UserSession;
import com.game.app.input.text.ActionCallback;

/**
 * Sends the typed chat text if it is not blank, then hides and clears the chat input.
 */
class ChatSendCallback2 implements ActionCallback {

    final BettingScreen table;

    ChatSendCallback2(BettingScreen _table) {
        table = _table;
    }

    @Override
    public void submit() {
        // Whitespace-only text is not sent, but the input is still hidden and cleared below.
        if (table.chatInput.getText().trim().length() > 0) {
            table.session.sendChat(table.chatInput.getText(), UserSession.chatChannel);
        }
        table.stateMachine.current().hideChatInput();
        table.chatInput.setText("");
    }

}
