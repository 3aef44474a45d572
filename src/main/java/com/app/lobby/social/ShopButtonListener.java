/*
 * Handles the confirm dialog's cancel button. A primary press greys it. The release restores its
 * color, shrinks and fades confirmDialog away, and hides the dialog overlay without sending
 * anything.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShopButtonListener extends ClickListener {
	final LobbyScreen2 owner;
	
	ShopButtonListener(LobbyScreen2 which) {
		owner = which;
		
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (button == 0) {
			owner.confirmCancelButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
			return true;
		}
		
		return false;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		owner.confirmCancelButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		
		// Unlike InviteButtonListener, this sends no message and leaves the shared overlay
		// unchanged.
		owner.confirmDialog.clearActions();
		owner.confirmDialog.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
		owner.dialogOverlay.setVisible(false);
	}
}
