/*
 * Marks every press on its actor as handled and changes nothing in the screen.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class InputSwallowListener extends InputListener {
    final LobbyScreen owner;

    InputSwallowListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // No button or pointer check is made, so right and middle clicks are consumed as well.
        return true;
    }
}
