/*
 * Seat button bound to one seat number: a click records it as the chosen seat, requests it from
 * the server and hides seat buttons 0 to 3 through hideSeatButton.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class SeatClickListener2 extends ClickListener {
	final CardGameScreen screen;

	private final int seat;
	

	SeatClickListener2(CardGameScreen screen,int seat) {
		this.screen = screen;
		this.seat = seat;
		
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.chosenSeat = seat;

		ISFSObject reqObj = new SFSObject();
		reqObj.putInt("seat", screen.chosenSeat);
		screen.connection.send("game.choose_seat", reqObj, false);

		// Only the first four buttons are hidden, whichever seat was clicked.
		for (int i = 0; i < 4; i++) {
			screen.hideSeatButton(screen.seatButtons[i]);

		}
	}
}
