/*
 * Input listener that returns true from touchDown for every touch, claiming the event and the rest
 * of that touch without any other action.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class BlockingInputListenerB
extends InputListener {
    final BonusScreen owner;

    BlockingInputListenerB(BonusScreen bonusScreen) {
        this.owner = bonusScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }
}
