/*
 * Quits the application from the lobby's exit button. A left press darkens the button and the
 * release calls Gdx.app.exit.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitButtonListener3 extends ClickListener {
    final LobbyScreen2 owner;

    ExitButtonListener3(LobbyScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button != Input.Buttons.LEFT) {
            return false;
        }
        this.owner.exitButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Exit happens on any release that follows an accepted press, even when the pointer has
        // moved off the button.
        Gdx.app.exit();
    }
}
