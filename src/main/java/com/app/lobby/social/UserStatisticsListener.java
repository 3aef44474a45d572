/*
 * Opens the user dialog and asks the server for the player's statistics. A left-button press dims
 * the statistics button. On release, the button is restored, the overlay is shown if the dialog
 * overlay is hidden, showUserDialog runs, and a "lobby.get_user_statistic" request is sent for the
 * chosen user name.
 */
package com.app.lobby.social;

import com.app.core.UserSession;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

// User statistics listener
class UserStatisticsListener extends ClickListener {
	final LobbyScreen2 screen;
	UserStatisticsListener(LobbyScreen2 screen){this.screen = screen;}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y,
							 int pointer, int button) {
		if(button != Buttons.LEFT)
			return false;
		
		screen.statisticsButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
		return true;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, 
						int pointer, int button) {
		screen.statisticsButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		if(!screen.dialogOverlay.isVisible())
			screen.overlay.setVisible(true);
		screen.showUserDialog();
		
		// When loginType is 1, linkedUserName is used; for any other value, userName is used.
		String userName = (UserSession.loginType == 1) ? UserSession.linkedUserName : UserSession.userName;
		// With a null name the dialog still opens, but no request is sent.
		if(userName != null) {
			ISFSObject sfso = new SFSObject();
			sfso.putUtfString("user_name", userName);
			screen.connection.send("lobby.get_user_statistic", sfso, true);		
		}
	}
}
