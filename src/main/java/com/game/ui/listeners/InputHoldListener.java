/*
 * Accepts each touch-down on its actor unconditionally and has no other effect.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class InputHoldListener extends InputListener {
    final LobbyScreen owner;

    InputHoldListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // True keeps the touch with this listener, so its release is routed here too.
        return true;
    }
}
