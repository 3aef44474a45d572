/*
 * Opens the statistics panel from statsButton and asks the server for the current user's
 * statistics. On release it shows the panel overlay unless the dialog overlay is already visible
 * and calls showStatsPanel. It then sends the lobby.get_user_statistic request with the user's
 * name.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.core.UserSession;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class UserStatsListener extends ClickListener {
    final LobbyScreen screen;

    UserStatsListener(LobbyScreen lobbyScreen) {
        this.screen = lobbyScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == 0) {
            screen.statsButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        screen.statsButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        if (!screen.dialogOverlay.isVisible()) {
            screen.panelOverlay.setVisible(true);
        }
        screen.showStatsPanel();
        // A loginType of 1 selects linkedUserName; any other value uses userName.
        String userName = UserSession.loginType == 1 ? UserSession.linkedUserName : UserSession.userName;
        // With no name the panel still opens, but no request is sent.
        if (userName != null) {
            ISFSObject params = new SFSObject();
            params.putUtfString("user_name", userName);
            screen.connection.send("lobby.get_user_statistic", params, true);
        }
    }
}
