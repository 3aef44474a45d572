/*
 * Returns true for every touch-down with any pointer or button, claiming the press for its actor
 * so the matching touch-up comes back here; nothing else is done.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class PassThroughTouchListener extends InputListener {
    final LobbyScreen screen;

    PassThroughTouchListener(LobbyScreen lobbyScreen) {
        this.screen = lobbyScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }
}
