/*
 * Sends chat from a send button: a primary-button press dims the button, and the release restores
 * it, sends the field's non-blank text to the session's chat channel, clears the field and hides
 * the keyboard.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.core.UserSession;

class ChatSendListener extends ClickListener {
    final BetPanel table;

    /**
     * The pressed button, kept separately so the listener can tint it.
     */
    private final Button button;

    ChatSendListener(BetPanel table, Button button) {
        this.table = table;
        this.button = button;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int btn) {
        // Only button 0 is claimed; other buttons get no touchUp and so never send.
        if (btn == 0){
            button.setColor(0.8f, 0.8f, 0.8f, 1f);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.button.setColor(1f, 1f, 1f, 1f);
        // Blank or whitespace-only text is not sent, but accepted text goes out untrimmed.
        if (table.chatField.getText().trim().length() > 0){
            table.connection.sendChat(table.chatField.getText(), UserSession.chatChannel);
        }
        // The field is cleared even when nothing was sent.
        table.chatField.setText("");
        table.game.getInputHandler().hideKeyboard();
    }
}
