/*
 * Listener used on the login screen. onSuccess marks the user logged in, switches the state to
 * Connecting and requests change-password info for the configured partner. onFinish returns the
 * state to Running and shows a network error message.
 */
package com.app.lobby.social;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.app.core.net.Listener;
import com.app.core.GameConfig;

class ChangePassInfoCallback implements Listener {
    final LoginScreen owner;

    ChangePassInfoCallback(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        this.owner.loggedIn = true;
        this.owner.connectionState = ConnectionState.Connecting;
        ISFSObject params = new SFSObject();
        params.putInt("partner_id", GameConfig.partnerId);
        this.owner.connection.send("lobby.get_change_pass_info", params, true);
    }

    @Override
    public void onFinish() {
        this.owner.connectionState = ConnectionState.Running;
        LoginScreen.showError(this.owner, "\u0110\u00e3 c\u00f3 l\u1ed7i x\u1ea3y ra, vui l\u00f2ng ki\u1ec3m tra\nk\u1ebft n\u1ed1i m\u1ea1ng v\u00e0 th\u1eed l\u1ea1i!");
    }
}
