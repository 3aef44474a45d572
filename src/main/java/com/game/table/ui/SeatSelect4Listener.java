/*
 * Handles a click on seat button 4 of the betting screen. Only an enabled button hides the seat
 * buttons and then selects seat 4.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SeatSelect4Listener extends ClickListener {

	final BettingScreen owner;
	
	SeatSelect4Listener(BettingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
    public void clicked(InputEvent e, float x, float y) {
		if(!owner.seatButtons[4].isDisabled()) {
			owner.showSeatButtons(false);
			owner.selectSeat(4);
		}
	}
}
