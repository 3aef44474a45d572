/*
 * Takes ownership of each press on its actor and otherwise leaves the scene unchanged.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class InputConsumeListener extends InputListener {
    final LobbyScreen owner;

    InputConsumeListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true unconditionally consumes presses from touch and from every mouse button
        // alike.
        return true;
    }
}
