/*
 * Opens the info dialog with the same 0.4-second scale-up and 0.6-second fade-in that the other
 * dialogs use. The general overlay is turned on only while the dialog overlay is hidden.
 */
package com.app.lobby.social;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.app.core.ui.PressListener;
import com.badlogic.gdx.math.Interpolation;

// Show info dialog
class ShowInfoListener implements PressListener {
	final LobbyScreen2 screen;
	ShowInfoListener(LobbyScreen2 screen){this.screen=screen;}
	
	@Override
	public void onPress() {
		if(!screen.dialogOverlay.isVisible())
		    screen.overlay.setVisible(true);
		// Clearing first cancels a close animation that may still be running.
		screen.infoDialog.clearActions();
		screen.infoDialog.addAction(parallel(scaleTo(1.0f, 1.0f, 0.4f, Interpolation.swingOut), 
				                     alpha(1.0f, 0.6f, Interpolation.fade)));
	}
}
