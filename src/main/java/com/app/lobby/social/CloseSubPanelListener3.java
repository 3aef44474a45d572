/*
 * Closes the sub panel from its close button and brings back the list panel for the checked tab. A
 * left press greys the button, and the release restores it, animates the sub panel out and shows
 * listAPanel or listBPanel.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseSubPanelListener3 extends ClickListener {
	final LobbyScreen2 screen;
	
	CloseSubPanelListener3(LobbyScreen2 screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		if (button == Buttons.LEFT) {
			screen.subPanelCloseButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
			return true;
		}
		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		screen.subPanelCloseButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		screen.subPanel.clearActions();
		screen.subPanel.addAction(Actions.parallel(
				Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions
						.alpha(0.0f, 0.6f, Interpolation.fade)));		
		// listATab takes priority if both are checked; if neither is checked, no list panel is
		// made visible.
		if (screen.listATab.isChecked()) {
			screen.listAPanel.setVisible(true);
		} else if (screen.listBTab.isChecked()) {
			screen.listBPanel.setVisible(true);
		}		
	}
	
}
