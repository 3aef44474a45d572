/*
 * Darkens the help close button during a primary press and, once it is released, hides the overlay
 * and animates the help panel away.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PressTintCloseListener extends ClickListener {
    final LobbyScreen owner;

    PressTintCloseListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Only button 0 is claimed; any other button leaves the color and the panel untouched.
        if (button != 0) {
            return false;
        }
        this.owner.helpCloseButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // This runs on any release of the claimed touch, even off the button, because neither
        // override calls the superclass.
        this.owner.helpCloseButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.owner.panelOverlay.setVisible(false);
        // Scale shrinks to zero in 0.4 s while alpha fades over 0.6 s, in parallel.
        this.owner.helpPanel.clearActions();
        this.owner.helpPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
    }
}
