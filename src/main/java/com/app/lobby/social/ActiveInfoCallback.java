/*
 * Listener handed to the login call; on success it marks the login screen logged in, switches it
 * to the Connecting state and asks the lobby for the user's active info, and on onFinish it puts
 * the screen back to Running and shows an error message.
 */
package com.app.lobby.social;

import com.app.core.GameConfig;
import com.app.core.net.Listener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class ActiveInfoCallback
implements Listener {
    final LoginScreen owner;

    ActiveInfoCallback(LoginScreen loginScreen) {
        this.owner = loginScreen;
    }

    @Override
    public void onSuccess() {
        this.owner.loggedIn = true;
        this.owner.connectionState = ConnectionState.Connecting;
        ISFSObject params = new SFSObject();
        // The request carries the partner id from GameConfig and the username kept on the login
        // screen.
        params.putInt("partner_id", GameConfig.partnerId);
        params.putUtfString("user_name", this.owner.username);
        this.owner.connection.send("lobby.get_active_info", params, true);
    }

    @Override
    public void onFinish() {
        this.owner.connectionState = ConnectionState.Running;
        LoginScreen.showError(this.owner, "\u0110\u00e3 c\u00f3 l\u1ed7i x\u1ea3y ra, vui l\u00f2ng ki\u1ec3m tra\nk\u1ebft n\u1ed1i m\u1ea1ng v\u00e0 th\u1eed l\u1ea1i!");
    }
}
