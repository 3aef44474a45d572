/*
 * On click, if seat button 8 is enabled, calls showSeatButtons(false) and then selectSeat(8).
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NextButtonListener extends ClickListener {
	final BettingScreen screen;

	NextButtonListener(BettingScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (!screen.seatButtons[8].isDisabled()) {
			screen.showSeatButtons(false);
			screen.selectSeat(8);
		}
	}
}
