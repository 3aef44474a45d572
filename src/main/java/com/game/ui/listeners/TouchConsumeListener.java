/*
 * Consumes each touch-down on its actor and triggers no other behaviour.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TouchConsumeListener extends ClickListener {
    final LobbyScreen owner;

    TouchConsumeListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The unconditional true reports the event to the stage as handled.
        return true;
    }
}
