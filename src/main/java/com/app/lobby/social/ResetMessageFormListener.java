/*
 * Opens an empty compose form. A left press tints the new-message button, and the release hides
 * the inbox and message detail panels, shows the compose panel, checks its tab and clears the
 * content field.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetMessageFormListener extends ClickListener {

	final LobbyScreen2 screen;
	
	ResetMessageFormListener(LobbyScreen2 screen) {
		this.screen = screen;
	}	
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		if (button == Buttons.LEFT) {
			// Unlike the other buttons here, the pressed tint also lowers alpha to 0.8.
			screen.newMessageButton.setColor(0.8f, 0.8f, 0.8f, 0.8f);
			return true;
		}
		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		screen.newMessageButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		screen.inboxPanel.setVisible(false);
		screen.messageDetailPanel.setVisible(false);
		screen.composePanel.setVisible(true);
		screen.composeTab.setChecked(true);
		screen.messageContentField.setText("");	
	}
	
}
