/*
 * Chat send button. A primary-button press dims it. The release restores its colour, sends the
 * field's text on the session's chat channel unless it is blank, hides the soft keyboard and
 * clears the field.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.core.UserSession;

/** Chat send button listener. */
class SendChatListener3 extends ClickListener {
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean processed = false;
        if (button == 0) {
            room.chatSendButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            processed = true;
        }
        return processed;
    }

    /**
     * Sending happens on any release that follows a primary press, even one that ends outside the
     * button.
     */
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        room.chatSendButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);

        // trim is used only for the blank check; the text sent keeps its surrounding whitespace.
        if (room.chatField.getText().trim().length() > 0) {
            room.connection.sendChat(room.chatField.getText(), UserSession.chatChannel);
        }

        room.game.getInputHandler().hideKeyboard();
        room.chatField.setText("");
    }

    SendChatListener3(GameRoom room) {
        this.room = room;
    }
    
    private final GameRoom room;
}
