/*
 * Darkens the highlight target while it is pressed and restores its colour on release, but only
 * while the screen's highlightEnabled flag is set.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HighlightTouchListener extends ClickListener {
    final TableScreen screen;

    HighlightTouchListener(TableScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning false when the flag is off means scene2d sends no touchUp for this touch to
        // the listener.
        if(this.screen.highlightEnabled) {
            this.screen.highlightTarget.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if(this.screen.highlightEnabled) {
            this.screen.highlightTarget.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        }

    }
}
