/*
 * Closes the info popup from its close button. A left press greys the button, and the release
 * restores it, hides the overlay and shrinks and fades the popup away.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClosePanelListener3 extends ClickListener {
	final LobbyScreen2 screen;
	
	ClosePanelListener3(LobbyScreen2 screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Other buttons return false, so this listener gets no touchUp for them and a right click
		// leaves the popup open.
		if (button == Buttons.LEFT) {
			screen.infoCloseButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
			return true;
		}
		return false;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		screen.infoCloseButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		screen.overlay.setVisible(false);
		screen.infoPopup.clearActions();
		screen.infoPopup.addAction(Actions.parallel(
				Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), 
				Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
	}
	
	
}
