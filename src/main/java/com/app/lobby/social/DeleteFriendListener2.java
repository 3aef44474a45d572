/*
 * Drives the delete-friend button. A primary press tints it grey, and the release restores its
 * color and sends a lobby.delete_friend request carrying the currently selected friend name.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class DeleteFriendListener2 extends ClickListener {
	final LobbyScreen2 owner;
	
	DeleteFriendListener2(LobbyScreen2 which) {
		owner = which;
		
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (button == 0) {
			owner.deleteFriendButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
			return true;
		}
		
		return false;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// touchUp is overridden directly, so these steps run on any release that follows an
		// accepted press, wherever the pointer ends.
		owner.deleteFriendButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		
		ISFSObject data = SFSObject.newInstance();
		// selectedFriend is read at release time, so the friend sent is whichever one LobbyScreen2
		// has selected at that moment.
		data.putUtfString("friend", owner.selectedFriend);
		
		owner.connection.send("lobby.delete_friend", data, true);
	}
}
