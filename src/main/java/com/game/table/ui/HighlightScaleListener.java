/*
 * Tints the highlight image while pressed and, on release, animates the scale target back open: it
 * scales to full size over 0.4 seconds with a swing-out ease while fading to opaque over 0.6
 * seconds.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HighlightScaleListener extends ClickListener {
    final TableScreen screen;

    HighlightScaleListener(TableScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Only button 0 is taken; returning true routes this touch's touchUp to the listener.
        if(button == 0) {
            this.screen.highlightImage.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.screen.highlightImage.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Clearing stops a closing animation that is still running.
        this.screen.scaleTarget.clearActions();
        this.screen.scaleTarget.addAction(
                Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut),
                        Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
    }
}
