/*
 * Handles the confirm popup's close button. A left press greys it, and the release restores its
 * colour, hides the overlay and shrinks and fades the popup. A sub panel still scaled above zero
 * is closed the same way, and the list panel for the checked tab is shown again.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmCloseListener extends ClickListener {
	final LobbyScreen2 screen;
	
	ConfirmCloseListener(LobbyScreen2 screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		if (button == Buttons.LEFT) {
			screen.confirmCloseButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
			return true;
		}
		return false;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		screen.confirmCloseButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		screen.overlay.setVisible(false);
		screen.confirmPopup.clearActions();
		screen.confirmPopup.addAction(Actions.parallel(
				Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions
						.alpha(0.0f, 0.6f, Interpolation.fade)));
		// also close the sub panel if it is still open
		if (screen.subPanel.getScaleX() > 0.0f) {
			// A panel midway through closing also has a scale above zero; its animation restarts
			// from its current scale.
			screen.subPanel.clearActions();
			screen.subPanel.addAction(Actions.parallel(
					Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions
							.alpha(0.0f, 0.6f, Interpolation.fade)));
			if (screen.listATab.isChecked()) {
				screen.listAPanel.setVisible(true);
			} else if (screen.listBTab.isChecked()) {
				screen.listBPanel.setVisible(true);
			}
		}		
	}
}
