/*
 * Handles a click on seat button 0 of the betting screen. When that button is enabled, it hides
 * all seat buttons and then selects seat 0.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SeatSelect0Listener extends ClickListener {

	final BettingScreen owner;
	
	SeatSelect0Listener(BettingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
    public void clicked(InputEvent e, float x, float y) {
		if(!owner.seatButtons[0].isDisabled()) {			
			owner.showSeatButtons(false);
			owner.selectSeat(0);
		}
	}
}
