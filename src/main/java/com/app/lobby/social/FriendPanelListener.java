/*
 * Handles the friend panel's close button. On release it restores the button color and fades
 * deleteDialog out over 0.6s, hiding it only afterwards through HidePanelRunnable2. It shows
 * pendingOverlay right away.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FriendPanelListener extends ClickListener {
	final LobbyScreen2 owner;
	
	FriendPanelListener(LobbyScreen2 which) {
		owner = which;
		
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (button == 0) {
			owner.friendPanelCloseButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
			return true;
		}
		
		return false;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		owner.friendPanelCloseButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		
		owner.deleteDialog.clearActions();
		// The sequence keeps the dialog visible until the fade completes; hiding it immediately
		// would cut the fade short.
		owner.deleteDialog.addAction(Actions.sequence(Actions.alpha(0.0F, 0.6F, Interpolation.fade), Actions.run(new HidePanelRunnable2(this))));
		// This runs at once, not after the fade finishes.
		owner.pendingOverlay.setVisible(true);
	}
}
