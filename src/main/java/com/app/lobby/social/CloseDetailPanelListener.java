/*
 * Closes the detail panel from its close button. A left press tints the button grey, and the
 * release restores its colour, hides the overlay and animates the panel to zero scale and alpha.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseDetailPanelListener extends ClickListener {
	final LobbyScreen2 screen;
	
	CloseDetailPanelListener(LobbyScreen2 screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		if (button == Buttons.LEFT) {
			screen.detailCloseButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
			return true;
		}
		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		// touchUp arrives for every claimed press, even if the pointer was dragged off the button,
		// so the panel closes on any release.
		screen.detailCloseButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		screen.overlay.setVisible(false);
		screen.detailPanel.clearActions();
		screen.detailPanel.addAction(Actions.parallel(
				Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn),
				Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
	}
	
}
