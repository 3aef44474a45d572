/*
 * Handles the profile dialog's close button. A primary press greys it, and the release restores
 * its color, hides the shared overlay, and shrinks and fades profileDialog away.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ProfileButtonListener extends ClickListener {
	final LobbyScreen2 owner;
	
	ProfileButtonListener(LobbyScreen2 which) {
		owner = which;
		
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (button == 0) {
			owner.profileCloseButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
			return true;
		}
		
		return false;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		owner.profileCloseButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		
		owner.overlay.setVisible(false);
		
		// clearActions drops any running open tween, so scale heads to 0 over 0.4s and alpha over
		// 0.6s from wherever they currently are.
		owner.profileDialog.clearActions();
		owner.profileDialog.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
	}
}
