/*
 * Closes the menu panel on click. It hides the dialog overlay, restores the shared overlay when
 * any of seven content panels is still scaled open, then shrinks and fades the menu panel.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseMenuListener extends ClickListener {
	final LobbyScreen2 owner;
	
	CloseMenuListener(LobbyScreen2 which) {
		owner = which;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.dialogOverlay.setVisible(false);
		
		// Checks the news, settings, info, event, history, gift and rank panels; when none has a
		// scaleX above zero, the overlay is left as it is.
		if (owner.newsPanel.getScaleX() > 0.0F || owner.settingsPanel.getScaleX() > 0.0F || owner.infoPanel.getScaleX() > 0.0F || owner.eventPanel.getScaleX() > 0.0F || owner.historyPanel.getScaleX() > 0.0F || owner.giftPanel.getScaleX() > 0.0F || owner.rankPanel.getScaleX() > 0.0F)
			owner.overlay.setVisible(true);
		
		// clearActions runs first so the close tween replaces any running open tween instead of
		// blending with it.
		owner.menuPanel.clearActions();
		owner.menuPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
	}
}
