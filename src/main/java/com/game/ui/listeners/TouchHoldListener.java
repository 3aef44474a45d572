/*
 * Takes every press on its actor for itself and leaves the rest of the screen as it is.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TouchHoldListener extends ClickListener {
    final LobbyScreen owner;

    TouchHoldListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Since ClickListener.touchDown is not called, isPressed stays false for these touches.
        return true;
    }
}
