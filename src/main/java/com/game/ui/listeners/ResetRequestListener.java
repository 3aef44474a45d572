/*
 * Confirms a reset: a primary press tints the confirm button, and the release closes the confirm
 * panel and the overlay, then sends a lobby.ask_reset request with an empty SFSObject through the
 * owner's connection.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class ResetRequestListener extends ClickListener {
    final LobbyScreen owner;

    ResetRequestListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Other buttons are refused, so they can never send the request.
        if (button != 0) {
            return false;
        }
        this.owner.resetConfirmButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.resetConfirmButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.owner.resetConfirmPanel.clearActions();
        this.owner.resetConfirmPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
        this.owner.panelOverlay.setVisible(false);
        // The request goes out after the close animation has started, so the panel begins closing
        // without waiting on any reply.
        this.owner.connection.send("lobby.ask_reset", SFSObject.newInstance(), true);
    }
}
