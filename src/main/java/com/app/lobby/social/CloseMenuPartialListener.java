/*
 * Closes the menu panel like the other close listeners, but decides whether to restore the overlay
 * from only four panels: news, settings, info and event.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseMenuPartialListener extends ClickListener {
	final LobbyScreen2 owner;
	
	CloseMenuPartialListener(LobbyScreen2 which) {
		owner = which;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.dialogOverlay.setVisible(false);
		
		// History, gift and rank panels are not checked here, so closing the menu while only one
		// of them is open leaves the overlay unchanged.
		if (owner.newsPanel.getScaleX() > 0.0F || owner.settingsPanel.getScaleX() > 0.0F || owner.infoPanel.getScaleX() > 0.0F || owner.eventPanel.getScaleX() > 0.0F)
			owner.overlay.setVisible(true);
		
		// The scale tween ends at 0.4s and the fade at 0.6s, and both start together.
		owner.menuPanel.clearActions();
		owner.menuPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
	}
}
