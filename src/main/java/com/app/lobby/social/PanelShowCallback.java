/*
 * Press callback that opens topUpPanel. It shows the overlay when no dialog overlay is up, resets
 * every top-up button to full opacity, then scales and fades the panel in.
 */
package com.app.lobby.social;

import com.app.core.ui.PressListener;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class PanelShowCallback implements PressListener {
	final LobbyScreen2 owner;
	
	PanelShowCallback(LobbyScreen2 which) {
		owner = which;
	}
	
	@Override
	public void onPress() {
		if (!owner.dialogOverlay.isVisible())
			owner.overlay.setVisible(true);
		
		// topUpButtons may be null; setting each button to white at alpha 1.0 clears any earlier
		// tint or fade.
		if (owner.topUpButtons != null) {
			for (int i = 0; i < owner.topUpButtons.size(); i++) {
				owner.topUpButtons.get(i).setColor(1.0F, 1.0F, 1.0F, 1.0F);
			}
		}
		
		owner.topUpPanel.clearActions();
		owner.topUpPanel.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
	}
}
