/*
 * Handles the lobby's reset button. A left press darkens it. The release restores its colour,
 * shrinks and fades the sub-menu panel, hides the popup overlay and sends a reset request to the
 * server with an empty parameter object.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class AskResetListener extends ClickListener {
    final LobbyScreen2 owner;

    AskResetListener(LobbyScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Only the left button is accepted. Returning false for any other button means this press
        // never gets a touchUp.
        if (button != Input.Buttons.LEFT) {
            return false;
        }
        this.owner.resetButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.resetButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        // Clearing first cancels any running open animation, so it can't fight the close tween.
        this.owner.subMenuPanel.clearActions();
        this.owner.subMenuPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
        this.owner.popupOverlay.setVisible(false);
        this.owner.connection.send("lobby.ask_reset", SFSObject.newInstance(), true);
    }
}
