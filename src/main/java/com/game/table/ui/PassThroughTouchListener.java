/*
 * Returns true for every touch-down, which marks the event handled and gives this listener focus
 * for the rest of the touch.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

    class PassThroughTouchListener extends InputListener {
        final CardGameScreen screen;

        PassThroughTouchListener(CardGameScreen screen) {
            this.screen = screen;
        }

        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
        }
    }
