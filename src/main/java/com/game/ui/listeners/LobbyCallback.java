package com.game.ui.listeners;

import com.app.core.net.ErrorCallback;

/**
 * Forwards network failures to the lobby, passing title before message, the reverse of onFailure's
 * own parameter order.
 */
class LobbyCallback implements ErrorCallback {
final LobbyScreen lobby;
LobbyCallback(LobbyScreen lobby) {
	this.lobby=lobby;
}
@Override
public void onFailure(String message, String title) {
    lobby.reportFailure(title, message);
}
}
