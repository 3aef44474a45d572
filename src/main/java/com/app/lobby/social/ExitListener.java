/*
 * Exit button handler. A left press greys exitButton, and the release restores white, passes
 * screen.exitCode to callback.onDismiss when a callback is set, then asks libGDX to quit.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// ==================== ExitListener ====================
class ExitListener extends ClickListener {

    final LobbyScreen2 screen;

    ExitListener(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == 0) {
            screen.exitButton.setColor(0.8f, 0.8f, 0.8f, 1);
            return true;
        }
        // Non-left buttons are not claimed, so touchUp never runs for them.
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        screen.exitButton.setColor(Color.WHITE);
        if (screen.callback != null) {
            screen.callback.onDismiss(screen.exitCode, null);
        }
        // The exit request comes after the callback, so onDismiss always runs first.
        Gdx.app.exit();
    }
}
