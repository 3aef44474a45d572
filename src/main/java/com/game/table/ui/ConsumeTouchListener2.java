/*
 * Claims every touch-down by returning true. scene2d then marks the event handled and gives this
 * listener focus for the rest of that touch.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

    class ConsumeTouchListener2 extends InputListener {
        final CardGameScreen screen;

        ConsumeTouchListener2(CardGameScreen screen) {
            this.screen = screen;
        }

        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
        }
    }
