/*
 * Validates the registration form and then registers by one of three routes. Checks run in this
 * order: name present, password present, confirmation present, password at least 6 characters,
 * confirmation equal to password. Each failure shows a message and re-enables the button. A
 * logged-in session sends lobby.register directly; a connected one first logs in anonymously with
 * RegisterRequestCallback; otherwise the task connects with RegisterConnectCallback. The two
 * callbacks carry on from there.
 */
package com.app.lobby.social;

import com.game.app.ui.main.AppConfig;
import com.app.core.GameConfig;
import com.game.app.ui.main.PlatformType;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class RegisterSubmitTask implements Runnable {
    final RegisterButtonListener owner;

    RegisterSubmitTask(RegisterButtonListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        // All three values are stored on the screen before validation, so they stay there even
        // when a check fails.
        owner.owner.username = owner.owner.usernameField.getText();
        owner.owner.password = owner.owner.passwordField.getText();
        owner.owner.confirmPassword = owner.owner.confirmPasswordField.getText();
        if (owner.owner.username != null && owner.owner.username.length() > 0) {
            if (owner.owner.password != null && owner.owner.password.length() > 0) {
                if (owner.owner.confirmPassword != null && owner.owner.confirmPassword.length() > 0) {
                    // Example: the password abc12 has length 5, so the user sees the
                    // minimum-length message even if the confirmation matches.
                    if (owner.owner.password.length() < 6) {
                        owner.owner.showMessage("Mật khẩu phải chứa ít nhất 6 ký tự!");
                        owner.owner.registerButton.getColor().a = 1;
                    } else if (!owner.owner.password.equals(owner.owner.confirmPassword)) {
                        owner.owner.showMessage("Xác nhận mật khẩu không chính xác!");
                        owner.owner.registerButton.getColor().a = 1;
                    } else {
                        if (owner.owner.loggedIn) {
                            ISFSObject message = new SFSObject();
                            message.putUtfString("user_name", owner.owner.username);
                            message.putUtfString("password", owner.owner.password);
                            message.putInt("partner_id", GameConfig.partnerId);
                            message.putUtfString("ref_code", GameConfig.refCode);
                            // The screen's app must be an AppConfig, or this cast throws
                            // ClassCastException. The value joins the platform name and the device
                            // model.
                            message.putUtfString("platform", AppConfig.platform + " - " + ((AppConfig) owner.owner.app).getDevice().getModel());
                            // Type is 2 for Android, 3 for iOS and 2 for any other platform.
                            message.putInt("type", AppConfig.platform == PlatformType.Android ? 2 : AppConfig.platform == PlatformType.iOS ? 3 : 2);
                            message.putUtfString("imei", owner.owner.deviceInfo.getImei());
                            owner.owner.connection.send("lobby.register", message, true);
                        } else {
                            if (owner.owner.connected) {
                                // Connecting blocks the login screen's button presses until the
                                // state goes back to Running.
                                owner.owner.connectionState = ConnectionState.Connecting;
                                ISFSObject message = SFSObject.newInstance();
                                message.putUtfString("password", owner.owner.password);
                                message.putInt("type", 0);
                                message.putInt("partner_id", GameConfig.partnerId);
                                message.putUtfString("ref_code", GameConfig.refCode);
                                message.putUtfString("imei", owner.owner.deviceInfo.getImei());
                                message.putUtfString("version_code", "15/5/2015");
                                // Logs in with an empty name and password and type 0 in the extra
                                // data; RegisterRequestCallback handles the reply.
                                owner.owner.connection.login("", "", message, GameConfig.zone, new RegisterRequestCallback(owner.owner));
                            } else {
                                owner.owner.connectionState = ConnectionState.Connecting;
                                // Only opens the connection; RegisterConnectCallback decides what
                                // follows.
                                owner.owner.connection.connect(owner.owner.serverHost, GameConfig.serverPort, new RegisterConnectCallback(owner.owner));
                            }
                        }
                    }
                } else {
                    owner.owner.showMessage("Chưa xác nhận mật khẩu!");
                    owner.owner.registerButton.getColor().a = 1;
                }
            } else {
                owner.owner.showMessage("Chưa nhập mật khẩu!");
                owner.owner.registerButton.getColor().a = 1;
            }
        } else {
            owner.owner.showMessage("Chưa nhập tên đăng nhập!");
            owner.owner.registerButton.getColor().a = 1;
        }
    }
}
