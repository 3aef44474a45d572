/*
 * Claims every touch-down on its actor for any pointer or button and performs no other action.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class InputBlockListener extends InputListener {
    final LobbyScreen owner;

    InputBlockListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // A true result tells the stage that this listener handled the press.
        return true;
    }
}
