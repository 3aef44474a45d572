/*
 * Implements the chat send button. A primary press greys it, and the release restores its colour
 * and sends the field text on the session's chat channel if the text is not blank. The release
 * then hides the on-screen keyboard and clears the field.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.core.UserSession;

    class ChatSendListener2 extends ClickListener {
        final GameTableScreen screen;

        ChatSendListener2(GameTableScreen screen) {
            this.screen = screen;
        }

        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            boolean handled = false;
            // Returning false for other buttons means this listener gets no touchUp, so nothing is
            // sent.
            if (button == 0) {
                screen.chatSendButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
                handled = true;
            }

            return handled;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            screen.chatSendButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            // The text is trimmed only for this test, so whitespace-only input is dropped, while
            // sent text keeps its surrounding spaces.
            if (screen.chatField.getText().trim().length() > 0) {
                screen.connection.sendChat(screen.chatField.getText(), UserSession.chatChannel);
            }

            screen.game.getInputHandler().hideKeyboard();
            screen.chatField.setText("");
        }
    }
