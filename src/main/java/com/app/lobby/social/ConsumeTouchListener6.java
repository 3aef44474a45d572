/*
 * Click listener whose touchDown returns true for every touch without calling the parent, so the
 * touch is claimed and nothing else happens.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConsumeTouchListener6
extends ClickListener {
    final LobbyScreen2 owner;

    ConsumeTouchListener6(LobbyScreen2 seatScreen) {
        this.owner = seatScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }
}
