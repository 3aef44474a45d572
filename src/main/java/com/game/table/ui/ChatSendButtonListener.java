/*
 * Drives the room's chat send button: a primary press tints it grey, and the release restores the
 * color, sends any non-blank chat text on the session channel, hides the keyboard and empties the
 * field.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.core.UserSession;

class ChatSendButtonListener extends ClickListener {

    final RoomScreen room;

    ChatSendButtonListener(RoomScreen _room) {
        room = _room;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // only the primary button darkens the button
        boolean touchDown = false;
        if (button == 0) {
            touchDown = true;

            room.chatSendButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        }
        // A false return for non-primary buttons keeps touchUp from firing for that touch, so
        // nothing is sent.
        return touchDown;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        room.chatSendButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);

        if (room.chatInput.getText().trim().length() > 0) {
            room.connection.sendChat(room.chatInput.getText(), UserSession.chatChannel);
        }
        room.game.getInputHandler().hideKeyboard();
        // The field is cleared even when the text was blank and nothing went out.
        room.chatInput.setText("");
    }
}
