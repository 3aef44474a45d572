/*
 * Hides the menu panel on click by turning off the dialog overlay and running the shrink-and-fade
 * close animation, without restoring any other overlay.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideMenuListener extends ClickListener {
	final LobbyScreen2 owner;
	
	HideMenuListener(LobbyScreen2 which) {
		owner = which;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.dialogOverlay.setVisible(false);
		
		// Clearing actions first stops a still-running open tween from working against this close.
		owner.menuPanel.clearActions();
		owner.menuPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
	}
}
