/*
 * Picks the guest step from the screen's flags. When already logged in, it requests
 * change-password info. When connected but not logged in, it logs in with an empty name and
 * password. Otherwise it opens a connection first.
 */
package com.app.lobby.social;

import com.app.core.GameConfig;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class GuestLoginTask implements Runnable {
    final GuestLoginButtonListener owner;

    GuestLoginTask(GuestLoginButtonListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        if (owner.owner.loggedIn) {
            ISFSObject message = new SFSObject();
            message.putInt("partner_id", GameConfig.partnerId);
            owner.owner.connection.send("lobby.get_change_pass_info", message, true);
        } else {
            if (owner.owner.connected) {
                // Leaving Running makes the button listeners refuse presses until something sets
                // the state back.
                owner.owner.connectionState = ConnectionState.Connecting;
                ISFSObject message = SFSObject.newInstance();
                message.putUtfString("password", owner.owner.password);
                message.putInt("type", 0);
                message.putInt("partner_id", GameConfig.partnerId);
                message.putUtfString("ref_code", GameConfig.refCode);
                message.putUtfString("imei", owner.owner.deviceInfo.getImei());
                message.putUtfString("version_code", "15/5/2015");
                // Logs in with an empty user name and password and type 0 in the extra data;
                // ChangePassInfoCallback receives the outcome.
                owner.owner.connection.login("", "", message, GameConfig.zone, new ChangePassInfoCallback(owner.owner));
            } else {
                owner.owner.connectionState = ConnectionState.Connecting;
                // Only connects here; ReconnectLoginCallback handles whatever follows the
                // connection.
                owner.owner.connection.connect(owner.owner.serverHost, GameConfig.serverPort, new ReconnectLoginCallback(owner.owner));
            }
        }
    }
}
