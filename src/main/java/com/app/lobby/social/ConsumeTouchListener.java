/*
 * Returns true for every touch-down without running ClickListener's own press handling, so the
 * actor takes the press and nothing else runs.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConsumeTouchListener extends ClickListener {
    final LobbyScreen screen;

    ConsumeTouchListener(LobbyScreen lobbyScreen) {
        this.screen = lobbyScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }
}
