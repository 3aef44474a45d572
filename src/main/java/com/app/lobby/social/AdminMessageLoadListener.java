/*
 * Opens the message dialog with a grow-and-fade-in animation, resets both message lists to a
 * loading state, and sends two server requests: one for admin messages and one for the current
 * user's personal messages. Nothing here fills the lists or hides the loading indicator; the code
 * that handles the replies has to do that.
 */
package com.app.lobby.social;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.app.core.UserSession;
import com.app.core.ui.PressListener;
import com.badlogic.gdx.math.Interpolation;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

// Open message dialog and load admin and user messages
class AdminMessageLoadListener implements PressListener {
	final LobbyScreen2 screen;
	AdminMessageLoadListener(LobbyScreen2 screen){this.screen = screen;}
	
	@Override
	public void onPress() {
		// The general overlay is turned on only while the dialog overlay is hidden, so this press
		// never switches on both overlays.
		if(!screen.dialogOverlay.isVisible())
		    screen.overlay.setVisible(true);
		// Clearing pending actions first stops a close animation that is still running from
		// fighting the open animation.
		screen.messageDialog.clearActions();
		screen.messageDialog.addAction(parallel(scaleTo(1.0f, 1.0f, 0.4f, Interpolation.swingOut), 
				                     alpha(1.0f, 0.6f, Interpolation.fade)));
		screen.emptyMessageLabel.setVisible(false);
		// The tables are emptied before the requests go out, so rows from an earlier load never
		// sit beside the new replies.
		screen.adminMessageTable.clear();
		screen.personalMessageTable.clear();
		screen.adminMessageScroll.setVisible(false);
		screen.personalMessageScroll.setVisible(false);
		screen.loadingIndicator.setVisible(true);
		screen.connection.send("lobby.get_admin_message", new SFSObject(), true);
		ISFSObject sfso = new SFSObject();
		sfso.putUtfString("user_name", UserSession.userName);
		screen.connection.send("lobby.get_user_message", sfso, true);
	}
}
