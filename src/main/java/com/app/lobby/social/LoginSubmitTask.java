/*
 * Validates the typed name and password and then starts a login. When connected, it logs in
 * straight away with LoginSuccessCallback; otherwise it only connects and leaves the rest to
 * LoginRequestCallback. Either way it sets the state to Connecting, which stops the login screen's
 * buttons from taking presses.
 */
package com.app.lobby.social;

import com.app.core.GameConfig;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class LoginSubmitTask implements Runnable {
    final LoginButtonListener owner;

    LoginSubmitTask(LoginButtonListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        // Both counters are reset on every press, even when the validation below fails.
        owner.owner.loginAttempts = 0;
        owner.owner.loginType = 0;

        // The screen keeps the typed values, and the login call below reads the name and password
        // back from it.
        owner.owner.username = owner.owner.usernameField.getText();
        owner.owner.password = owner.owner.passwordField.getText();
        if (owner.owner.username != null && owner.owner.username.length() > 0) {
            if (owner.owner.password != null && owner.owner.password.length() > 0) {
                // This branch leaves alpha at 0.5, so the button stays disabled until the
                // listener's delayed alpha action restores it.
                if (owner.owner.accountNotActivated) {
                    owner.owner.showMessage("Vui lòng chờ kích hoạt tài khoản thành công!");
                } else {
                    if (owner.owner.connected) {
                        owner.owner.connectionState = ConnectionState.Connecting;
                        ISFSObject message = SFSObject.newInstance();
                        message.putUtfString("password", owner.owner.password);
                        message.putInt("type", 0);
                        message.putInt("partner_id", GameConfig.partnerId);
                        message.putUtfString("ref_code", GameConfig.refCode);
                        message.putUtfString("imei", owner.owner.deviceInfo.getImei());
                        message.putUtfString("version_code", "15/5/2015");
                        owner.owner.connection.login(owner.owner.username, owner.owner.password, message, GameConfig.zone, new LoginSuccessCallback(owner.owner));
                    } else {
                        owner.owner.connectionState = ConnectionState.Connecting;
                        owner.owner.connection.connect(owner.owner.serverHost, GameConfig.serverPort, new LoginRequestCallback(owner.owner));
                    }
                }
            } else {
                owner.owner.showMessage("Chưa nhập mật khẩu!");
                // Re-enables the button at once so the user can retry after fixing the input.
                owner.owner.loginButton.getColor().a = 1;
            }
        } else {
            owner.owner.showMessage("Chưa nhập tên đăng nhập!");
            owner.owner.loginButton.getColor().a = 1;
        }
    }
}
