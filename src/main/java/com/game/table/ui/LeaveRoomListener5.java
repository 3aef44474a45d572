/*
 * Handles the leave button only while it is fully opaque, choosing between a server request and a
 * local state change.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

/** Leave button listener. */
class LeaveRoomListener5 extends ClickListener {
    /** Leave the room or return to lobby. */
    public void clicked(InputEvent event, float x, float y) {
        if (room.leaveButton.getColor().a == 1.0F) {
            // A seat of zero or more means the player is seated, so the server is asked to remove
            // them. A negative seat switches straight to the room-choice state without any
            // request.
            if (room.seat >= 0) {
                room.connection.send("game.leave_room", new SFSObject(), false);
            } else {
                room.game.changeState("ChoiceRoomState");
            }
        }
    }

    LeaveRoomListener5(GameRoom room) {
        this.room = room;
    }
    
    private final GameRoom room;
}
