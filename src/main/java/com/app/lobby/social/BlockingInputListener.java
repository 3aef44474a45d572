/*
 * Input listener whose touchDown returns true for every touch, marking the event handled so this
 * listener gets the rest of that touch; it does nothing else.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class BlockingInputListener
extends InputListener {
    final BonusScreen owner;

    BlockingInputListener(BonusScreen bonusScreen) {
        this.owner = bonusScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }
}
