/*
 * Returns to the inbox from the back button. A left press greys the button; the release restores
 * it, shows inboxPanel and hides the compose and message detail panels.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowMainPanelListener3 extends ClickListener {

	final LobbyScreen2 screen;
	
	ShowMainPanelListener3(LobbyScreen2 screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Only a left press is claimed, so other buttons never reach touchUp and the panels stay
		// as they are.
		if (button == Buttons.LEFT) {
			screen.backButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
			return true;
		}
		return false;
	}	
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		screen.backButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		screen.inboxPanel.setVisible(true);
		screen.composePanel.setVisible(false);
		screen.messageDetailPanel.setVisible(false);
	}
	
}
