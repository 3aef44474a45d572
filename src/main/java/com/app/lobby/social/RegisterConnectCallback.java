/*
 * Connect listener for registration: once connected it marks the screen connected and logs in with
 * the same params as the login flow, then RegisterRequestCallback sends the actual register
 * request.
 */
package com.app.lobby.social;

import com.app.core.GameConfig;
import com.app.core.net.Listener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class RegisterConnectCallback
implements Listener {
    final LoginScreen owner;

    RegisterConnectCallback(LoginScreen loginScreen) {
        this.owner = loginScreen;
    }

    @Override
    public void onSuccess() {
        this.owner.connected = true;
        ISFSObject params = SFSObject.newInstance();
        params.putUtfString("password", this.owner.password);
        params.putInt("type", 0);
        params.putInt("partner_id", GameConfig.partnerId);
        params.putUtfString("ref_code", GameConfig.refCode);
        params.putUtfString("imei", this.owner.deviceInfo.getImei());
        params.putUtfString("version_code", "15/5/2015");
        this.owner.connection.login("", "", params, GameConfig.zone, new RegisterRequestCallback(this.owner));
    }

    @Override
    public void onFinish() {
        // Reaching onFinish on the fallback host ends the attempt with state Running and an error
        // message; on the primary host, serverHost is replaced and a new RegisterConnectCallback
        // repeats the connect, so at most two hosts are tried.
        if (this.owner.serverHost.equals("203.0.113.10")) {
            this.owner.connectionState = ConnectionState.Running;
            LoginScreen.showError(this.owner, "\u0110\u00e3 c\u00f3 l\u1ed7i x\u1ea3y ra, vui l\u00f2ng ki\u1ec3m tra\nk\u1ebft n\u1ed1i m\u1ea1ng v\u00e0 th\u1eed l\u1ea1i!");
            return;
        }
        // Retry once on the fallback host before reporting the error.
        this.owner.serverHost = "203.0.113.10";
        this.owner.connection.connect(this.owner.serverHost, GameConfig.serverPort, new RegisterConnectCallback(this.owner));
    }
}
