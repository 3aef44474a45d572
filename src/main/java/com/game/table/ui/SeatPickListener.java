/*
 * Records this listener's seat as the chosen seat on the game room, sends game.choose_seat with
 * it, and hides the first six seat panels without waiting for the server's reply.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

// Listener khi nguoi choi chon cho ngoi
class SeatPickListener extends ClickListener {
	final GameRoom panel;
	private final int seat;
	/**
	 * The seat is fixed per instance and sent exactly as given.
	 */
	SeatPickListener(GameRoom panel, int seat) { this.panel = panel; this.seat = seat; }
	@Override public void clicked(InputEvent event, float x, float y) { panel.chosenSeat = seat; ISFSObject ds = new SFSObject(); ds.putInt("seat", panel.chosenSeat); panel.connection.send("game.choose_seat", ds, false); for (int i = 0; i < 6; i++) { panel.hideSeatPanel(panel.seatPanels[i]); } }
}
