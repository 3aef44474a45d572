/*
 * Overrides ClickListener's touchDown to return true for every touch without calling the parent,
 * so the touch is claimed and no click state is tracked.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BlockingTouchListener
extends ClickListener {
    final BonusScreen owner;

    BlockingTouchListener(BonusScreen bonusScreen) {
        this.owner = bonusScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }
}
