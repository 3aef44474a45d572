/*
 * Receives the result of an external account login on the login screen. A failure report makes the
 * create-room button opaque again and shows an error. A report with parameters copies name, avatar
 * and id into the session and uses the id as the username with an empty password. It then logs in
 * at once on an existing connection, or connects first and lets LoginRequestCallback send the
 * login.
 */
package com.app.lobby.social;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.app.core.net.Reporter;
import com.app.core.GameConfig;
import com.app.core.UserSession;

import java.util.Map;

class FacebookLoginCallback implements Reporter {
    final LoginScreen owner;

    FacebookLoginCallback(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onReport() {
        this.owner.createRoomButton.getColor().a = 1.0f;
        LoginScreen.showError(this.owner, "Kh\u00f4ng th\u1ec3 \u0111\u0103ng nh\u1eadp v\u00e0o facebook. Vui l\u00f2ng ki\u1ec3m tra l\u1ea1i m\u1ea1ng v\u00e0 th\u1eed l\u1ea1i");
    }

    @Override
    public void onReportParams(Map<String, String> paramsRaw) {
        UserSession.displayName = paramsRaw.get("name");
        UserSession.avatar = paramsRaw.get("avatar");
        UserSession.userId = paramsRaw.get("id");
        // The username comes from the id just stored, so a missing "id" entry leaves the username
        // null.
        this.owner.username = UserSession.userId;
        this.owner.password = "";
        this.owner.connectionState = ConnectionState.Connecting;
        // With a live connection, the login parameters are built here to match the set
        // LoginRequestCallback sends after connecting. LoginSuccessCallback then handles the
        // reply.
        if (this.owner.connected) {
            ISFSObject params = SFSObject.newInstance();
            params.putUtfString("password", this.owner.password);
            params.putInt("type", this.owner.loginType);
            params.putInt("partner_id", GameConfig.partnerId);
            params.putUtfString("ref_code", GameConfig.refCode);
            params.putUtfString("imei", this.owner.deviceInfo.getImei());
            params.putUtfString("version_code", "15/5/2015");
            this.owner.connection.login(this.owner.username, this.owner.password, params, GameConfig.zone, new LoginSuccessCallback(this.owner));
            return;
        }
        // Without a connection, connect first. On success, LoginRequestCallback sends the login.
        this.owner.connection.connect(this.owner.serverHost, GameConfig.serverPort, new LoginRequestCallback(this.owner));
    }
}
