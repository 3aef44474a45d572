/*
 * Closes the room password panel from its cancel button. A left-button press tints
 * cancelPassButton grey, and the release restores white, hides panelOverlay and shrinks and fades
 * roomPassPanel out.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseRoomPanelListener extends ClickListener {

	private final LobbyScreen screen;

	CloseRoomPanelListener(LobbyScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		if (button == 0) {
			screen.cancelPassButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
			return true;
		}

		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		screen.cancelPassButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		screen.panelOverlay.setVisible(false);

		// Clearing first stops a running open animation. Scale reaches 0 after 0.4 s while alpha
		// fades over 0.6 s.
		screen.roomPassPanel.clearActions();
		screen.roomPassPanel.addAction(Actions.parallel(
			Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
			Actions.alpha(0, 0.6f,
				Interpolation.fade)));
	}
}
