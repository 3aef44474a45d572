/*
 * Button listener that tints its button grey while the primary button is held, and on release
 * calls setExchangePanel(false, true) and setExchangeVisible(false), then re-enables the screen's
 * cancelButton, sending nothing to the server.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CancelExchangeListener2 extends ClickListener {
	final BettingScreen screen;

	private final Button button;

	CancelExchangeListener2(BettingScreen screen,Button button){
		this.screen = screen;
		this.button = button;
	}
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Returning true claims the press so touchUp reaches this listener.
		if (button == 0) {
			this.button.setColor(.8f, .8f, .8f, 1f);
			return true;
		}
		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		this.button.setColor(1f, 1f, 1f, 1f);
		screen.setExchangePanel(false, true);
		screen.setExchangeVisible(false);
		screen.cancelButton.setDisabled(false);
	}
}
