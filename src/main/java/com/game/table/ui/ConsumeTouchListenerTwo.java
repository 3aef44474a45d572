/*
 * Returns true from every touchDown without calling ClickListener's own touchDown. The press is
 * claimed, but the pressed state is never set, so clicked never fires.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

    class ConsumeTouchListenerTwo extends ClickListener {
        final CardGameScreen screen;

        ConsumeTouchListenerTwo(CardGameScreen screen) {
            this.screen = screen;
        }

        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
        }
    }
