/*
 * Processes the JSON text returned by an avatar upload. A result of "1" with a url stores the url
 * in the session and on the lobby screen, loads it into both avatar images and tells the server
 * about the change. Any other result shows the server's message.
 */
package com.app.lobby.social;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.app.screen.StringConsumer;
import com.app.core.UserSession;

class AvatarUploadCallback2 implements StringConsumer {
    final LobbyScreen2 owner;

    AvatarUploadCallback2(LobbyScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String textRaw) {
        // A null response is ignored, and no message is shown.
        if (textRaw != null) {
            ObjectMap obj = new Json().fromJson(ObjectMap.class, textRaw);
            String result = (String) obj.get("result");
            String message = (String) obj.get("message");
            if (result.equals("1")) {
                String url = (String) obj.get("url");
                if (url != null) {
                    UserSession.avatar = url;
                    // The screen keeps its own String copy of the new url.
                    this.owner.avatarUrl = new String(UserSession.avatar);
                    this.owner.imageLoader.load(url, this.owner.avatarImage);
                    this.owner.imageLoader.load(url, this.owner.profileAvatarImage);
                    ISFSObject params = new SFSObject();
                    params.putUtfString("avatar", url);
                    this.owner.connection.send("lobby.change_avatar", params, true);
                    return;
                }
                // A success without a url shows a fixed error message instead.
                LobbyScreen2.showMessage(this.owner, "L\u1ed7i t\u1ea3i \u1ea3nh l\u00ean!");
                return;
            }
            LobbyScreen2.showMessage(this.owner, message);
        }
    }
}
