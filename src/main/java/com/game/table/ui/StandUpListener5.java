/*
 * While the stand-up button is fully opaque, a click sends game.stand_up with the player's seat
 * and then animates the seat panel away; a dimmed button ignores clicks.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

/** Stand-up button listener. */
class StandUpListener5 extends ClickListener {
    /** Stand up from seat and notify server. */
    public void clicked(InputEvent event, float x, float y) {
        if (room.standUpButton.getColor().a == 1.0F) {
            ISFSObject params = new SFSObject();
            params.putInt("seat", room.seat);
            room.connection.send("game.stand_up", params, false);
            // The seat panel scales to zero over 0.4 s with a swingOut ease while its alpha moves
            // to 1 over 0.6 s, so it shrinks out of view rather than fading.
            room.seatPanel.addAction(Actions.parallel(
                    Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingOut),
                    Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
        }
    }

    StandUpListener5(GameRoom room) {
        this.room = room;
    }
    
    private final GameRoom room;
}
