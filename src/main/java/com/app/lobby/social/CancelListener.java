/*
 * Handles the options panel's cancel button. The button is tinted grey while pressed with the
 * primary button. On release it closes the panel with a shrink-and-fade and restores the session's
 * chat channel.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.core.UserSession;

class CancelListener extends ClickListener {
    final LobbyScreen screen;

    CancelListener(LobbyScreen lobbyScreen) {
        this.screen = lobbyScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Only the primary button (0) is claimed; returning true is what makes touchUp be
        // delivered for this press.
        if (button == 0) {
            screen.cancelButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        screen.cancelButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        screen.panelOverlay.setVisible(false);
        screen.optionsPanel.clearActions();
        screen.optionsPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
        // Restores chatChannel from the value ConfirmListener saved before opening the options
        // panel, discarding any change made while the panel was open.
        UserSession.chatChannel = UserSession.previousRoomName;
    }
}
