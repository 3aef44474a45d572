/*
 * Closes the lobby screen's popup. A left press darkens the close button. The release restores it,
 * hides the overlay at once and then shrinks and fades the popup panel.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PanelCloseListener2 extends ClickListener {
    final LobbyScreen owner;

    PanelCloseListener2(LobbyScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button != Input.Buttons.LEFT) {
            return false;
        }
        this.owner.closeButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.closeButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.owner.overlay.setVisible(false);
        // Any running action is cleared, so the scale to zero over 0.4 seconds and the fade over
        // 0.6 seconds start from the panel's current state.
        this.owner.popupPanel.clearActions();
        this.owner.popupPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
    }
}
