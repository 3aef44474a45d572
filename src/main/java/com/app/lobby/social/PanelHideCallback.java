/*
 * Press callback that opens infoPanel. It shows the shared overlay unless the dialog overlay is
 * already up, then scales and fades the panel in to full size.
 */
package com.app.lobby.social;

import com.app.core.ui.PressListener;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class PanelHideCallback implements PressListener {
	final LobbyScreen2 owner;
	
	PanelHideCallback(LobbyScreen2 which) {
		owner = which;
	}
	
	@Override
	public void onPress() {
		// Skipping the overlay while the dialog overlay is visible keeps the two from stacking.
		if (!owner.dialogOverlay.isVisible())
			owner.overlay.setVisible(true);
		
		owner.infoPanel.clearActions();
		owner.infoPanel.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
	}
}
