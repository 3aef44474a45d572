/*
 * Accepts any touch on its actor and does nothing more, so the event is marked handled right at
 * this actor.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConsumeTouchOverlayListener2 extends ClickListener {
    final BonusScreen owner;

    ConsumeTouchOverlayListener2(BonusScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }
}
