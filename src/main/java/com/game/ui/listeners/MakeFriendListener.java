/*
 * Sends a friend request for the screen's selected user when the make-friend button is released.
 * The request follows a left-button press that tinted the button grey.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class MakeFriendListener extends ClickListener {
	private final LobbyScreen screen;

	MakeFriendListener(LobbyScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		if (button == 0) {
			screen.makeFriendButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
			return true;
		}

		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		screen.makeFriendButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);

		ISFSObject params = SFSObject.newInstance();
		// The name is read at release time, so the request goes to whichever user is selected at
		// that moment.
		params.putUtfString("friend", screen.selectedUserName);
		this.screen.connection.send("game.make_friend", params, false);

		// Hiding the button keeps the same request from being sent twice until the button is made
		// visible again.
		screen.makeFriendButton.setVisible(false);
	}
}
