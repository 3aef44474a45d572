/*
 * Handles a click on seat button 0 of the bet panel. If that button is enabled, it hides the seat
 * buttons and then selects seat 0.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PanelSeatListener0 extends ClickListener {

	final BetPanel owner;
	
	PanelSeatListener0(BetPanel owner) {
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
