/*
 * Switches the lobby from its tab panel to the admin message panel and asks the server for both
 * message lists. touchDown tints adminButton grey for the primary button only. touchUp restores
 * the tint, runs the panel swap animations and sends two requests through the screen's shared
 * connection.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.core.UserSession;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class AdminMessageListener extends ClickListener
{

	final LobbyScreen2 screen;

	AdminMessageListener(LobbyScreen2 bonusScreen)
	{
		super();
		screen = bonusScreen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		// Only button 0 is claimed; returning false for any other button means touchUp is never
		// delivered for that press.
		if (button != 0)
			return false;
		screen.adminButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		screen.adminButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		// Clearing first stops an animation left running from an earlier tap from fighting the new
		// one.
		screen.tabPanel.clearActions();
		screen.tabPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
		screen.adminPanel.clearActions();
		screen.adminPanel.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
		ISFSObject object = new SFSObject();
		screen.connection.send("lobby.get_admin_message", object, true);
		// A fresh object is used for the second request, carrying the current user's name from
		// UserSession.
		object = new SFSObject();
		object.putUtfString("user_name", UserSession.userName);
		screen.connection.send("lobby.get_user_message", object, true);
	}

}
