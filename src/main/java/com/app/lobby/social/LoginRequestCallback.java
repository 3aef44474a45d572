/*
 * Connection callback for the login screen. On connect it records the connection and logs in with
 * the stored credentials, login type, partner, referral code and device IMEI, handing the reply to
 * LoginSuccessCallback. On failure it reconnects once to a fixed second host, and gives up only if
 * that host was already in use.
 */
package com.app.lobby.social;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.app.core.net.Listener;
import com.app.core.GameConfig;

class LoginRequestCallback implements Listener {
    final LoginScreen owner;

    LoginRequestCallback(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        this.owner.connected = true;
        ISFSObject params = SFSObject.newInstance();
        params.putUtfString("password", this.owner.password);
        params.putInt("type", this.owner.loginType);
        params.putInt("partner_id", GameConfig.partnerId);
        params.putUtfString("ref_code", GameConfig.refCode);
        params.putUtfString("imei", this.owner.deviceInfo.getImei());
        params.putUtfString("version_code", "15/5/2015");
        this.owner.connection.login(this.owner.username, this.owner.password, params, GameConfig.zone, new LoginSuccessCallback(this.owner));
    }

    @Override
    public void onFinish() {
        // Retry once on the fallback server before reporting the error
        if (this.owner.serverHost.equals("203.0.113.10")) {
            // The attempt is already on the second host, so it ends: the state goes back to
            // Running and the network error is shown.
            this.owner.connectionState = ConnectionState.Running;
            LoginScreen.showError(this.owner, "\u0110\u00e3 c\u00f3 l\u1ed7i x\u1ea3y ra, vui l\u00f2ng ki\u1ec3m tra\nk\u1ebft n\u1ed1i m\u1ea1ng v\u00e0 th\u1eed l\u1ea1i!");
            return;
        }
        // serverHost changes before reconnecting. The new callback therefore sees the second host,
        // and a further failure stops instead of looping.
        this.owner.serverHost = "203.0.113.10";
        this.owner.connection.connect(this.owner.serverHost, GameConfig.serverPort, new LoginRequestCallback(this.owner));
    }
}
