/*
 * Closes the notice popup. A left press darkens its close button. The release restores the colour,
 * animates the notice panel to zero scale and zero alpha, and hides the popup overlay at once.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClosePopupListener extends ClickListener {
    final LobbyScreen2 owner;

    ClosePopupListener(LobbyScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button != Input.Buttons.LEFT) {
            return false;
        }
        this.owner.noticeCloseButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.noticeCloseButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        // Clearing first cancels any open animation still running, which would otherwise override
        // the close tween.
        this.owner.noticePanel.clearActions();
        this.owner.noticePanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
        this.owner.popupOverlay.setVisible(false);
    }
}
