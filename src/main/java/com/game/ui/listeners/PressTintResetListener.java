/*
 * Backs out of the reset confirmation: a primary press tints the cancel button, and its release
 * closes the confirm panel and brings the options panel back. The overlay's visibility is not
 * changed here.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PressTintResetListener extends ClickListener {
    final LobbyScreen owner;

    PressTintResetListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Only button 0 is claimed, so other buttons cannot trigger the return to options.
        if (button != 0) {
            return false;
        }
        this.owner.resetCancelButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.resetCancelButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.owner.resetConfirmPanel.clearActions();
        this.owner.resetConfirmPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
        // The list may be null; when present, each entry is cast to Button and set back to white,
        // resetting any tint it carries.
        if (this.owner.optionsButtons != null) {
            for (int i = 0; i < this.owner.optionsButtons.size(); i++) {
                ((Button) this.owner.optionsButtons.get(i)).setColor(1.0f, 1.0f, 1.0f, 1.0f);
            }
        }
        this.owner.optionsPanel.clearActions();
        // Reverses the close animation: swingOut grows the scale to 1 in 0.4 s while alpha returns
        // to 1 over 0.6 s.
        this.owner.optionsPanel.addAction(Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.swingOut), Actions.alpha(1.0f, 0.6f, Interpolation.fade)));
    }
}
