package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/*
 * Listener for the button of the opposite seat
 */

class OppositeSeatListener extends ClickListener {

	final GameTableScreen owner;
	
	OppositeSeatListener(GameTableScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
    public void clicked(InputEvent e, float x, float y) {
		// we don't have a position yet
		if(owner.mySeat < 0) {
			// Seats wrap modulo 4, so a baseSeat of 3 gives (3 + 2) % 4 = 1.
			int seat = 0;
			// take the seat opposite the base seat, or seat 2 when there is no base seat
			if(owner.baseSeat >= 0) 
				seat = (owner.baseSeat + 2)%4;
			else seat = 2;
			// All four seat buttons are hidden before chooseSeat so a second seat cannot be
			// picked.
			owner.bottomSeatButton.setVisible(false);
			owner.rightSeatButton.setVisible(false);
			owner.topSeatButton.setVisible(false);
			owner.leftSeatButton.setVisible(false);
			owner.chooseSeat(seat);
		}
		// we have a position already
		else {
			owner.showMessage("Thao t\u00e1c kh\u00f4ng h\u1ee3p l\u1ec7!");
		}	
	}
}
