/*
 * Tints the notice close button while it is pressed and, on release, hides the shared overlay and
 * collapses the notice panel with an animation.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PressTintCancelListener extends ClickListener {
    final LobbyScreen owner;

    PressTintCancelListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Non-primary buttons return false, so they get no tint and no touchUp.
        if (button != 0) {
            return false;
        }
        this.owner.noticeCloseButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.noticeCloseButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.owner.panelOverlay.setVisible(false);
        // Clearing stops a running open animation; the close ends after 0.6 s, when the slower
        // alpha fade finishes.
        this.owner.noticePanel.clearActions();
        this.owner.noticePanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
    }
}
