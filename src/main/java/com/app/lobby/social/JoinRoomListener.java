/*
 * On click, asks the screen's connection to join the lobby room named in UserSession. Unlike
 * ConfirmListener's join, it passes no callback.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.core.UserSession;

class JoinRoomListener extends ClickListener {
    final LobbyScreen screen;

    JoinRoomListener(LobbyScreen lobbyScreen) {
        this.screen = lobbyScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.connection.joinRoom(UserSession.lobbyRoomName, "", null, false, null);
    }
}
