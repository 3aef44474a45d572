/*
 * Completes a successful login. It sets the session avatar and display name according to the login
 * type, marks the screen logged in and Running, stores the login type in the session and switches
 * the app to the lobby state. onFinish only resets the state to Running.
 */
package com.app.lobby.social;

import com.app.core.net.Listener;
import com.app.core.UserSession;
import com.game.app.ui.main.AppConfig;

class LoginSuccessCallback implements Listener {
    final LoginScreen owner;

    LoginSuccessCallback(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        if (this.owner.loginType == 0) {
            UserSession.avatar = "0";
            UserSession.displayName = this.owner.username;
        } else if (this.owner.loginType == 2) {
            UserSession.avatar = "0";
            if (UserSession.displayNameUpdated) {
                this.owner.savedDisplayName = UserSession.displayName;
                UserSession.displayNameUpdated = false;
            } else if (this.owner.savedDisplayName.length() > 0) {
                UserSession.displayName = this.owner.savedDisplayName;
            }
        }
        this.owner.connectionState = ConnectionState.Running;
        this.owner.loggedIn = true;
        UserSession.loginType = this.owner.loginType;
        ((AppConfig) this.owner.app).changeState("LobbyState");
    }

    @Override
    public void onFinish() {
        this.owner.connectionState = ConnectionState.Running;
    }
}
