/*
 * An InputListener whose touchDown always returns true. This takes touch focus and marks the event
 * handled, with no other effect on the screen.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

// ==================== ConsumeTouchListener9 ====================
class ConsumeTouchListener9 extends InputListener {

    final LobbyScreen2 screen;

    ConsumeTouchListener9(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }
}
