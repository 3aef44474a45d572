/*
 * Handles the JSON text returned by an avatar upload. The text is parsed into a string map. When
 * "result" is "1" and a "url" is present, the url is stored in UserSession, loaded into the
 * lobby's avatar image and applied to the lobby. The server is then told through
 * "lobby.change_avatar". Any other outcome shows an upload error, and a null result string is
 * ignored entirely.
 */
package com.game.ui.listeners;

import com.app.screen.StringConsumer;
import com.app.core.UserSession;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class AvatarUploadHandler implements StringConsumer {
final LobbyScreen lobby;
AvatarUploadHandler(LobbyScreen lobby) {
	this.lobby = lobby;
}
@Override
public void onResult(String s) {
    if (s != null) {
        ObjectMap<String, String> data = new Json().fromJson(ObjectMap.class, s);
        String result = data.get("result");
        String message = data.get("message");
        if (result.equals("1")) {
            String url = data.get("url");
            if (url != null) {
                UserSession.avatar = (url);
                lobby.avatarLoader.load(url, lobby.avatarImage);
                lobby.applyAvatar(url);
                ISFSObject sfsObj = new SFSObject();
                sfsObj.putUtfString("avatar", url);
                lobby.connection.send("lobby.change_avatar", sfsObj, true);
            } else
                lobby.showMessage("Lỗi tải ảnh lên!");
        } else
            lobby.showMessage("Lỗi tải ảnh lên!");
    }
}
}
