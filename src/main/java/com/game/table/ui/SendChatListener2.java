/*
 * Sends chat from the board screen's send button. A left press greys it; the release restores the
 * color, sends the field text on the session's chat channel if it has any non-space character,
 * hides the keyboard and empties the field.
 */
package com.game.table.ui;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.core.UserSession;

class SendChatListener2 extends ClickListener {
    final BoardScreen gameScreen;

    SendChatListener2(BoardScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == Buttons.LEFT) {
            gameScreen.sendChatButton.setColor(0.8f, 0.8f, 0.8f, 1);
            return true;
        }
        return false;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        gameScreen.sendChatButton.setColor(1, 1, 1, 1);
        // send chat action
        if (gameScreen.chatField.getText().trim().length() > 0) {
            gameScreen.connection.sendChat(gameScreen.chatField.getText(), UserSession.chatChannel);
        }
        gameScreen.game.getInputHandler().hideKeyboard();
        gameScreen.chatField.setText("");
    }
}
