/*
 * Opens the messages panel with a scale-and-fade animation, resets the message views and requests
 * both admin and personal messages from the server.
 */
package com.app.lobby.social;

import com.app.core.UserSession;
import com.app.core.ui.PressListener;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class OpenMessagesCallback implements PressListener {
    final LobbyScreen lobbyScreen;

    OpenMessagesCallback(LobbyScreen lobbyScreen) {
        this.lobbyScreen = lobbyScreen;
    }

    @Override
    public void onPress() {
        // The panel overlay is turned on only when the backdrop is not already showing.
        if (!lobbyScreen.backdrop.isVisible()) {
            lobbyScreen.panelOverlay.setVisible(true);
        }
        lobbyScreen.messagesPanel.clearActions();
        lobbyScreen.messagesPanel.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut),
                Actions.alpha(1, 0.6f, Interpolation.fade)));

        // Both message lists are cleared and their views hidden before the requests go out, so the
        // lists start empty on each opening.
        lobbyScreen.adminPanel.setVisible(false);
        lobbyScreen.adminMessages.clear();
        lobbyScreen.userMessages.clear();
        lobbyScreen.messageList1.setVisible(false);
        lobbyScreen.messageList2.setVisible(false);

        lobbyScreen.messagesScreen.setVisible(true);
        lobbyScreen.connection.send("lobby.get_admin_message", new SFSObject(), true);
        // The personal-message request is keyed by the session's user name, while the admin
        // request carries an empty object.
        ISFSObject json = new SFSObject();
        json.putUtfString("user_name", UserSession.userName);
        lobbyScreen.connection.send("lobby.get_user_message", json, true);
    }
}
