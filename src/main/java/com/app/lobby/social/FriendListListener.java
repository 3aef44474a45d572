/*
 * Opens the friends panel. touchDown claims only the primary button and tints friendButton grey to
 * show the press. On release it swaps the tab panel for the friend panel, requests both the friend
 * list and the friend messages, and puts the friend views into a loading state.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class FriendListListener extends ClickListener
{

	final LobbyScreen2 screen;

	FriendListListener(LobbyScreen2 bonusScreen)
	{
		super();
		screen = bonusScreen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		if (button != 0)
			return false;
		screen.friendButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		screen.friendButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		screen.tabPanel.clearActions();
		screen.tabPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
		screen.friendPanel.clearActions();
		screen.friendPanel.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
		// The friend list request carries an empty payload.
		ISFSObject object = SFSObject.newInstance();
		screen.connection.send("lobby.get_list_friend", object, true);
		// The list and message views are shown and both hidden views switched off, whatever state
		// the panel was left in before.
		screen.friendCheck.setChecked(true);
		screen.friendListView.setVisible(true);
		screen.friendHiddenView1.setVisible(false);
		screen.friendHiddenView2.setVisible(false);
		screen.friendMessageView.setVisible(true);
		// Both labels show a loading message while the two requests are outstanding.
		screen.friendListLabel.setText("Đang tải dữ liệu...");
		screen.friendListLabel.setVisible(true);
		screen.friendMessageLabel.setText("Đang tải dữ liệu...");
		screen.friendMessageLabel.setVisible(true);
		// A new empty object is built for the second request instead of reusing the first one.
		object = SFSObject.newInstance();
		screen.connection.send("lobby.get_friend_message", object, true);
	}

}
