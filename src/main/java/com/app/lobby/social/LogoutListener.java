/*
 * Logs out on click. It disconnects, turns sound back on in the session state, switches the app to
 * the login state, then animates the exit dialog closed.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.session.SessionState;
import com.game.app.ui.main.AppConfig;

class LogoutListener extends ClickListener {
    final LobbyScreen2 owner;

    LogoutListener(LobbyScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The connection is dropped before the login state takes over.
        this.owner.connection.disconnect();
        SessionState.soundOn = true;
        ((AppConfig) this.owner.app).changeState("LoginState");
        this.owner.exitDialog.clearActions();
        this.owner.exitDialog.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
    }
}
