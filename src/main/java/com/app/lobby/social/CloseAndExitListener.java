/*
 * Drives the play button on the exit popup. A left press dims it to 80% grey, and the release
 * restores white, hides the overlay and shrinks and fades the popup out. When SessionState.muted
 * is set, the release also sets UserSession.gameType to 12 and switches the app state.
 */
package com.app.lobby.social;

import com.app.session.SessionState;
import com.app.core.UserSession;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.app.ui.main.AppConfig;

class CloseAndExitListener extends ClickListener {
	final LobbyScreen2 screen;
	
	CloseAndExitListener(LobbyScreen2 screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (button == Buttons.LEFT) {
			screen.xengPlayButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
			return true;
		}
		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		screen.xengPlayButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		screen.overlay.setVisible(false);
		// Clearing first stops any running popup animation from competing with the close; the
		// scale reaches zero after 0.4 s, the alpha after 0.6 s.
		screen.exitPopup.clearActions();
		screen.exitPopup.addAction(Actions.parallel(
				Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions
						.alpha(0.0f, 0.6f, Interpolation.fade)));	
		// switch directly into the Xeng game state
		if(SessionState.muted){
			UserSession.gameType=12;
			((AppConfig) screen.app).changeState("XengGameState");
		 }
	}
}
