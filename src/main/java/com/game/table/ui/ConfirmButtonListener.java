/*
 * Confirm button: grey while the primary button is held, and on release it calls setPanelState and
 * setButtonsVisible with false before refreshBets runs.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmButtonListener extends ClickListener {
	final BettingScreen screen;

	ConfirmButtonListener(BettingScreen screen){
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Other mouse buttons are declined, so their releases never reach touchUp.
		if (button == 0) {
			screen.confirmButton.setColor(.8f, .8f, .8f, 1f);
			return true;
		}
		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		screen.confirmButton.setColor(1f, 1f, 1f, 1f);
		screen.setPanelState(false, true);
		screen.setButtonsVisible(false, true);
		screen.refreshBets();
	}
}
