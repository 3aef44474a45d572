/*
 * Claims every press on its actor, regardless of pointer or button, and does nothing further.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TouchBlockListener extends ClickListener {
    final LobbyScreen owner;

    TouchBlockListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Because touchDown is overridden without calling super, this listener never sets
        // ClickListener's pressed state.
        return true;
    }
}
