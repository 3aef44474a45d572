/*
 * Deletes the selected friend message. A left press greys the delete button; the release sends
 * lobby.delete_friend_message over screen.connection, fades the delete dialog out and shows the
 * pending overlay.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class DeleteFriendListener3 extends ClickListener {

	final LobbyScreen2 screen;
	
	DeleteFriendListener3(LobbyScreen2 screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		if (button == Buttons.LEFT) {
			screen.deleteMessageButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
			return true;
		}
		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		screen.deleteMessageButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		ISFSObject obj = SFSObject.newInstance();
		// selectedMessageId must already hold the chosen message's id; it goes out as an int under
		// "id".
		obj.putInt("id", screen.selectedMessageId);
		screen.connection.send("lobby.delete_friend_message", obj, true);	
		
		screen.deleteDialog.clearActions();
		// The dialog is hidden only after its 0.6 s fade ends, by HideDeleteDialogTask;
		// pendingOverlay appears at once, without waiting.
		screen.deleteDialog.addAction(Actions.sequence(Actions.alpha(0.0f, 0.6f, Interpolation.fade), Actions.run(new HideDeleteDialogTask(this))));		
		screen.pendingOverlay.setVisible(true);
	}

}
