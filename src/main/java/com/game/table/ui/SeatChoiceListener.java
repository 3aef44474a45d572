/*
 * Records this listener's seat as the chosen seat, sends game.choose_seat with it, and hides the
 * first four seat panels without waiting for the server's reply.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

// Listener nguoi choi chon cho ngoi
class SeatChoiceListener extends ClickListener {
	final DialogScreen room;
	private final int seat;
	/**
	 * The seat is fixed per instance and sent exactly as given.
	 */
	SeatChoiceListener(DialogScreen room, int seat) { this.room = room; this.seat = seat; }
	@Override public void clicked(InputEvent event, float x, float y) { room.chosenSeat = seat; ISFSObject ds = new SFSObject(); ds.putInt("seat", room.chosenSeat); room.connection.send("game.choose_seat", ds, false); for (int i = 0; i < 4; i++) { room.hideSeatPanel(room.seatPanels[i]); } }
}
