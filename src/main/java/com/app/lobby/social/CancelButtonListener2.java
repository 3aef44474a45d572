/*
 * Cancel button of the password panel: a primary-button press tints the button grey and claims the
 * touch, and the release restores its colour, hides the overlay and animates the panel away.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CancelButtonListener2
extends ClickListener {
    final LobbyScreen2 owner;

    CancelButtonListener2(LobbyScreen2 bonusScreen) {
        this.owner = bonusScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == 0) {
            this.owner.passwordCancelButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
            return true;
        }
        // Other buttons return false, so no touchUp is delivered for that touch.
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.passwordCancelButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.owner.overlay.setVisible(false);
        this.owner.passwordPanel.clearActions();
        // Scale to zero over 0.4 s and fade alpha over 0.6 s run together; clearActions first
        // stops any opening animation still running.
        this.owner.passwordPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
    }
}
