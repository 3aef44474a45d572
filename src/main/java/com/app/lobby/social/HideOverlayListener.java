/*
 * Hides the backdrop and animates the popup closed without checking any panel, so unlike the close
 * listeners it never turns the panel overlay back on.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideOverlayListener extends ClickListener {
    final LobbyScreen lobbyScreen;

    HideOverlayListener(LobbyScreen lobbyScreen) {
        this.lobbyScreen = lobbyScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        lobbyScreen.backdrop.setVisible(false);
        // Clearing pending actions stops an open animation from competing with this close.
        lobbyScreen.popup.clearActions();
        lobbyScreen.popup.addAction(Actions.parallel(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                Actions.alpha(0, 0.6f, Interpolation.fade)));
    }
}
