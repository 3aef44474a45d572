/*
 * Marks the player ready. A left press greys the ready button; on release the button gets its
 * color back, a ready request with the seat is sent, the button is hidden and turnTimer is reset
 * to zero.
 */
package com.game.table.ui;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class ReadyListener extends ClickListener {
    final BoardScreen gameScreen;

    ReadyListener(BoardScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == Buttons.LEFT) {
            gameScreen.readyButton.setColor(0.8f, 0.8f, 0.8f, 1);
            return true;
        }
        return false;
    }

    /**
     * This runs on any release after a left press, even if the pointer moved off the button, and
     * nothing checks whether it was already sent.
     */
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        gameScreen.readyButton.setColor(1, 1, 1, 1);
        SFSObject req = new SFSObject();
        req.putInt("seat", gameScreen.mySeat);
        gameScreen.connection.send("game.ready", req, false);
        gameScreen.readyButton.setVisible(false);
        gameScreen.turnTimer = 0.f;
    }
}
