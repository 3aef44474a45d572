/*
 * Handles the info close button: a primary press tints it, and the release resets the tint, hides
 * the overlay and animates the top panel closed.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PressTintHideTopListener extends ClickListener {
    final LobbyScreen owner;

    PressTintHideTopListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning false here also skips touchUp for that press.
        if (button != 0) {
            return false;
        }
        this.owner.infoCloseButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.infoCloseButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.owner.panelOverlay.setVisible(false);
        // swingIn eases the scale to zero in 0.4 s; the fade to transparent takes 0.6 s.
        this.owner.topPanel.clearActions();
        this.owner.topPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
    }
}
