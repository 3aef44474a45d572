/*
 * Absorbs every press on its actor, whatever the pointer or button, and reacts to nothing else.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClickSwallowListener extends ClickListener {
    final LobbyScreen owner;

    ClickSwallowListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true marks the event handled and claims the touch for this listener.
        return true;
    }
}
