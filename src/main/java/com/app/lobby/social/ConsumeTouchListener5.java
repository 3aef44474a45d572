/*
 * Returns true for every touch without running any ClickListener logic, so each press counts as
 * handled and does nothing.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConsumeTouchListener5 extends ClickListener {
    final BonusScreen owner;

    ConsumeTouchListener5(BonusScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }
}
