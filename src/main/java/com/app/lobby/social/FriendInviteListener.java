/*
 * Lifecycle hooks tied to a ThirdBonusListener's screen. onStart restores the invite button to
 * full white, and onStop reports the user's friend ids and own id to the server.
 */
package com.app.lobby.social;

import com.app.core.UserSession;
import com.app.core.net.Lifecycle;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class FriendInviteListener implements Lifecycle {
    final ThirdBonusListener owner;

    FriendInviteListener(ThirdBonusListener listener) {
        owner = listener;
    }

    @Override
    public void onStart() {
        owner.owner.inviteButton.setColor(1, 1, 1, 1);
    }

    @Override
    public void onStop() {
        // Sends the session's static friend and id fields as they stand at the moment onStop runs.
        ISFSObject message = SFSObject.newInstance();
        message.putUtfStringArray("friend", UserSession.friendIds);
        message.putUtfString("my_facebook_id", UserSession.facebookId);
        owner.owner.connection.send("lobby.list_facebook_invite", message, true);
    }
}
