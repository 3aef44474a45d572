/*
 * Claims every touchDown on its actor with no side effects, bypassing ClickListener's own click
 * tracking.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConsumeTouchPanelListener extends ClickListener {
    final BonusScreen owner;

    ConsumeTouchPanelListener(BonusScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }
}
