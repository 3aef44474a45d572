/*
 * Handles the device back key on the lobby screen by closing the topmost open panel, or leaving
 * the screen when none is open. keyDown records every pressed key in the screen's shared
 * pressedKeyCode, and keyUp acts only when a released BACK matches that record. A panel counts as
 * open while its x scale is above zero. Each release closes at most one panel, checked in a fixed
 * priority order, and calls onBack only when all are closed.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class BackKeyListener extends InputListener {

	private final LobbyScreen screen;

	BackKeyListener(LobbyScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean keyDown(InputEvent event, int keycode) {
		// remembered so that keyUp only reacts to a key pressed on this screen
		screen.pressedKeyCode = keycode;
		// Other keys return false, so other listeners still receive them.
		return (keycode == Input.Keys.BACK);
	}

	@Override
	public boolean keyUp(InputEvent event, int keycode) {
		if (keycode == Input.Keys.BACK && screen.pressedKeyCode == keycode) {
			// Reset to -1 so a second release without a new press matches nothing and is ignored.
			screen.pressedKeyCode = -1;

			// While the busy panel is up, nothing closes and onBack is not called, yet the release
			// still returns true.
			if (screen.busyPanel.getScaleX() > 0) {
				// back key is swallowed while the busy panel is shown
			} else if (screen.dialogTable.getScaleX() > 0) {
				// The dialog and confirm tables hide infoPanel; the panels checked after them hide
				// panelOverlay instead.
				screen.infoPanel.setVisible(false);

				// Clearing first stops a running show animation from fighting the hide. Scale
				// reaches 0 after 0.4 s and alpha after 0.6 s, and until scale hits 0 another back
				// press lands on this same panel again.
				screen.dialogTable.clearActions();
				screen.dialogTable.addAction(Actions.parallel(
					Actions.scaleTo(0, 0, 0.4f,
						Interpolation.swingIn),
					Actions.alpha(0, 0.6f,
						Interpolation.fade)));
			} else if (screen.confirmTable.getScaleX() > 0) {
				screen.infoPanel.setVisible(false);

				screen.confirmTable.clearActions();
				screen.confirmTable.addAction(Actions.parallel(
					Actions.scaleTo(0, 0, 0.4f,
						Interpolation.swingIn),
					Actions.alpha(0, 0.6f,
						Interpolation.fade)));
			} else if (screen.userInfoPanel.getScaleX() > 0) {
				screen.panelOverlay.setVisible(false);

				screen.userInfoPanel.clearActions();
				screen.userInfoPanel.addAction(Actions.parallel(
					Actions.scaleTo(0, 0, 0.4f,
						Interpolation.swingIn),
					Actions.alpha(0, 0.6f,
						Interpolation.fade)));
			} else if (screen.roomPassPanel.getScaleX() > 0) {
				screen.panelOverlay.setVisible(false);

				screen.roomPassPanel.clearActions();
				screen.roomPassPanel.addAction(Actions.parallel(
					Actions.scaleTo(0, 0, 0.4f,
						Interpolation.swingIn),
					Actions.alpha(0, 0.6f,
						Interpolation.fade)));
			} else if (screen.messagePanel.getScaleX() > 0) {
				screen.panelOverlay.setVisible(false);

				screen.messagePanel.clearActions();
				screen.messagePanel.addAction(Actions.parallel(
					Actions.scaleTo(0, 0, 0.4f,
						Interpolation.swingIn),
					Actions.alpha(0, 0.6f,
						Interpolation.fade)));
			} else if (screen.menuPanel.getScaleX() > 0) {
				screen.panelOverlay.setVisible(false);

				screen.menuPanel.clearActions();
				screen.menuPanel.addAction(Actions.parallel(
					Actions.scaleTo(0, 0, 0.4f,
						Interpolation.swingIn),
					Actions.alpha(0, 0.6f,
						Interpolation.fade)));
			} else if (screen.topRichPanel.getScaleX() > 0) {
				screen.panelOverlay.setVisible(false);

				screen.topRichPanel.clearActions();
				screen.topRichPanel.addAction(Actions.parallel(
					Actions.scaleTo(0, 0, 0.4f,
						Interpolation.swingIn),
					Actions.alpha(0, 0.6f,
						Interpolation.fade)));
			} else if (screen.topResetPanel.getScaleX() > 0) {
				screen.panelOverlay.setVisible(false);

				screen.topResetPanel.clearActions();
				screen.topResetPanel.addAction(Actions.parallel(
					Actions.scaleTo(0, 0, 0.4f,
						Interpolation.swingIn),
					Actions.alpha(0, 0.6f,
						Interpolation.fade)));
			} else {
				// Reached only when no listed panel has a positive x scale.
				screen.onBack();
			}
			return true;
		}

		return false;
	}

}
