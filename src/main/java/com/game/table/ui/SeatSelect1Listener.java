/*
 * Handles a click on seat button 1 of the betting screen. Only while that button is enabled does
 * it hide the seat buttons and select seat 1.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SeatSelect1Listener extends ClickListener {

	final BettingScreen owner;
	
	SeatSelect1Listener(BettingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
    public void clicked(InputEvent e, float x, float y) {
		if(!owner.seatButtons[1].isDisabled()) {
			owner.showSeatButtons(false);
			owner.selectSeat(1);
		}
	}
}
