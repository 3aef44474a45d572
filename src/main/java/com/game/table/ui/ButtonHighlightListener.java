/*
 * Gives a button a pressed tint. When the press ends, it shrinks the screen's button panel to zero
 * scale while fading it out, then refreshes the layout and makes the highlight target touchable
 * again.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ButtonHighlightListener extends ClickListener {
    final TableScreen screen;
    private final Button button;

    ButtonHighlightListener(TableScreen screen, Button button) {
        this.screen = screen;
        this.button = button;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Only button 0 is accepted; returning true makes scene2d send this touch's touchUp to the
        // listener, while false lets other buttons pass.
        if(button == 0) {
            this.button.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.button.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Clearing first stops a running panel animation from competing with the closing one.
        this.screen.buttonPanel.clearActions();
        this.screen.buttonPanel.addAction(
                Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn),
                Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
        this.screen.refreshLayout();
        this.screen.highlightTarget.setTouchable(Touchable.enabled);
    }
}
