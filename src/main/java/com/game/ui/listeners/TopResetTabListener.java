/*
 * Swaps the menu panel for the top-reset panel when its button is released and requests that
 * ranking from the server. The menu hides while the panel shows, with both animations running in
 * parallel. The loading icon then replaces the list.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class TopResetTabListener extends ClickListener {

	private final LobbyScreen screen;

	TopResetTabListener(LobbyScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		if (button == 0) {
			screen.topResetButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
			return true;
		}

		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		screen.topResetButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		screen.menuPanel.clearActions();
		screen.menuPanel.addAction(Actions.parallel(
			Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
			Actions.alpha(0, 0.6f,
				Interpolation.fade)));
		// Grows to full scale over 0.4 s with swingOut and fades in over 0.6 s, the mirror of the
		// menu's hide.
		screen.topResetPanel.clearActions();
		screen.topResetPanel.addAction(Actions.parallel(
			Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut),
			Actions.alpha(1, 0.6f, Interpolation.fade)));
		screen.connection.send("lobby.top_reset", SFSObject.newInstance(), true);
		// Nothing in this listener reverses these two lines, so after it runs the list is hidden
		// and only the icon shows.
		screen.topResetLoadingIcon.setVisible(true);
		screen.topResetList.setVisible(false);
	}
}
