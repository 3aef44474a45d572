/*
 * Each instance is bound to one seat number; a click stores it as the room's selected seat, sends
 * a choose-seat request with it, and resets the first four seat buttons.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class SeatClickListener extends ClickListener {

    private final int seat;
    final RoomScreen room;

    SeatClickListener(RoomScreen _room, int seat) {
        room = _room;
        this.seat = seat;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        room.selectedSeat = seat;

        ISFSObject packet = new SFSObject();
        packet.putInt("seat", room.selectedSeat);
        room.connection.send("game.choose_seat",packet,false);

        // update the UI
        for(int i = 0; i < 4; i++)
        {
            // The loop needs seatButtons to hold at least four entries; a shorter array throws an
            // index exception after the request has already been sent.
            room.resetActionButtons(room.seatButtons[i]);
        }
    }
}
