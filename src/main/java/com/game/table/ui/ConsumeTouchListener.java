/*
 * Returns true for every touch-down, so each touch on the actor it is added to counts as handled
 * and that actor keeps focus for the rest of the touch.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ConsumeTouchListener extends InputListener {
    final BetPanel table;

    ConsumeTouchListener(BetPanel table) {
        this.table = table;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }
}
