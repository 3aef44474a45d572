/*
 * After the login succeeds it marks the screen logged in and Running, then sends lobby.register
 * with username, password, partner id, referral code, a platform string and the device IMEI;
 * onFinish resets the state to Running and shows an error message.
 */
package com.app.lobby.social;

import com.game.app.ui.main.AppConfig;
import com.app.core.GameConfig;
import com.game.app.ui.main.PlatformType;
import com.app.core.net.Listener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class RegisterRequestCallback
implements Listener {
    final LoginScreen owner;

    RegisterRequestCallback(LoginScreen loginScreen) {
        this.owner = loginScreen;
    }

    @Override
    public void onSuccess() {
        this.owner.loggedIn = true;
        // Unlike ActiveInfoCallback, the state goes straight to Running rather than Connecting.
        this.owner.connectionState = ConnectionState.Running;
        ISFSObject params = new SFSObject();
        params.putUtfString("user_name", this.owner.username);
        params.putUtfString("password", this.owner.password);
        params.putInt("partner_id", GameConfig.partnerId);
        params.putUtfString("ref_code", GameConfig.refCode);
        // The cast needs the screen's app to be an AppConfig, otherwise a ClassCastException is
        // thrown; the text joins the platform value and device model with " - ".
        params.putUtfString("platform", AppConfig.platform + " - " + ((AppConfig)this.owner.app).getDevice().getModel());
        // type is 3 only for iOS; Android and every other platform give 2.
        params.putInt("type", AppConfig.platform == PlatformType.Android ? 2 : (AppConfig.platform == PlatformType.iOS ? 3 : 2));
        params.putUtfString("imei", this.owner.deviceInfo.getImei());
        this.owner.connection.send("lobby.register", params, true);
    }

    @Override
    public void onFinish() {
        this.owner.connectionState = ConnectionState.Running;
        LoginScreen.showError(this.owner, "\u0110\u00e3 c\u00f3 l\u1ed7i x\u1ea3y ra, vui l\u00f2ng ki\u1ec3m tra\nk\u1ebft n\u1ed1i m\u1ea1ng v\u00e0 th\u1eed l\u1ea1i!");
    }
}
