/*
 * Returns true from touchDown for every touch, which marks the event handled and lets the stage
 * report the touch as consumed; nothing else happens.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// ==================== BlockTouchListener22 ====================
class BlockTouchListener22 extends ClickListener {

    final LobbyScreen2 screen;

    BlockTouchListener22(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }
}
