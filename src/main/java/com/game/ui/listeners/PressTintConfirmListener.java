/*
 * Gives the options close button a pressed tint and, on release, hides the overlay and shrinks and
 * fades the options panel out.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PressTintConfirmListener extends ClickListener {
    final LobbyScreen owner;

    PressTintConfirmListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning false for non-primary buttons means this listener never receives their
        // release.
        if (button != 0) {
            return false;
        }
        this.owner.optionsCloseButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.optionsCloseButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.owner.panelOverlay.setVisible(false);
        // clearActions keeps a leftover open or close action from running alongside the new one.
        this.owner.optionsPanel.clearActions();
        this.owner.optionsPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
    }
}
