/*
 * Handles the play button. A release restores its color, hides the overlay and closes playDialog.
 * When SessionState.paused is set, it also sets UserSession.gameType to 11 and switches the app to
 * the SlotMachineGameState state.
 */
package com.app.lobby.social;

import com.app.core.UserSession;
import com.app.session.SessionState;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.app.ui.main.AppConfig;

class PlayButtonListener extends ClickListener {
	final LobbyScreen2 owner;
	
	PlayButtonListener(LobbyScreen2 which) {
		owner = which;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (button == 0) {
			owner.playButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
			return true;
		}
		
		return false;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// These steps run on any release after an accepted press, because touchUp is overridden
		// without a bounds check.
		owner.playButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		
		owner.overlay.setVisible(false);
		
		owner.playDialog.clearActions();
		owner.playDialog.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
		
		// When paused is not set, the release only closes the dialog. When it is set, owner.app
		// must be an AppConfig, or the cast throws ClassCastException.
		if (SessionState.paused) {
			UserSession.gameType = 11;
			
			((AppConfig) owner.app).changeState("SlotMachineGameState");
		}
	}
}
