/*
 * Reset button: calls setPanelState and setButtonsVisible with false, shows and enables all nine
 * seat buttons, then hides and disables the button for each non-null seat entity.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.b.c.a.c.model.PlayerInfo;

class ResetButtonListener extends ClickListener {
	final BettingScreen screen;

	ResetButtonListener(BettingScreen screen){
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (button == 0) {
			screen.resetButton.setColor(.8f, .8f, .8f, 1f);
			return true;
		}
		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		screen.resetButton.setColor(1f, 1f, 1f, 1f);
		screen.setPanelState(false, true);
		screen.setButtonsVisible(false, true);
		for (int i = 0; i < 9; i++) {
			screen.seatButtons[i].setVisible(true);
			screen.seatButtons[i].setDisabled(false);
		}
		for (int i = 0; i < 9; i++) {
			if (screen.seatEntities[i] != null) {
				// Levels are made relative to currentSeat and wrapped into 0 to 8; level 2 with
				// currentSeat 5 gives (2 - 5 + 9) % 9 = 6.
				int level = (screen.seatEntities[i].getComponent(PlayerInfo.class).level - screen.currentSeat
						+ 9) % 9;
				screen.seatButtons[level].setVisible(false);
				screen.seatButtons[level].setDisabled(true);
			}
		}
	}
}
