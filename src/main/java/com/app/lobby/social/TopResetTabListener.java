/*
 * Opens the top reset panel. A primary-button press tints topResetButton. On release, tabPanel
 * swaps out and topResetPanel swaps in with the usual 0.6 s scale and fade, an empty
 * lobby.top_reset request is sent, and resetContent is shown while resetPlaceholder is hidden.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class TopResetTabListener extends ClickListener
{

	final LobbyScreen2 screen;

	TopResetTabListener(LobbyScreen2 bonusScreen)
	{
		super();
		screen = bonusScreen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		if (button != 0)
			return false;
		screen.topResetButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		screen.topResetButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		screen.tabPanel.clearActions();
		// Clearing before adding stops a half-finished animation from a previous tap from
		// competing with this one.
		screen.tabPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
		screen.topResetPanel.clearActions();
		screen.topResetPanel.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
		// The request is sent before the views change, and both happen within the same release.
		screen.connection.send("lobby.top_reset", SFSObject.newInstance(), true);
		// The content is shown and its placeholder hidden on every open, whatever they were
		// before.
		screen.resetContent.setVisible(true);
		screen.resetPlaceholder.setVisible(false);
	}

}
