/*
 * On click, opens the user dialog and asks the server for that user's statistics with
 * lobby.get_user_statistic. The dim overlay is shown only when dialogOverlay is not already
 * visible.
 */
package com.app.lobby.social;

import com.app.core.UserSession;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class RequestUserStatsListener extends ClickListener {
	final LobbyScreen2 screen;
	RequestUserStatsListener(LobbyScreen2 screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (! screen.dialogOverlay.isVisible())
			screen.overlay.setVisible(true);	
		screen.showUserDialog();
		String name;
		// loginType 1 uses linkedUserName and any other value uses userName; a null name skips the
		// request, but the dialog still opens.
		if (UserSession.loginType == 1)
			name = UserSession.linkedUserName;
		else
			name = UserSession.userName;
		if (name != null) {
			ISFSObject obj = new SFSObject();
			obj.putUtfString("user_name", name);
			screen.connection.send("lobby.get_user_statistic", obj, true);
		}
	}
}
