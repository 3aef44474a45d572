/*
 * Sends the player's ready signal from the room's ready button: a primary press greys it, and on
 * release the color resets, a ready packet with the seat goes to the server and the button is
 * hidden.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class ReadyClickListener2 extends ClickListener {

    final RoomScreen room;

    ReadyClickListener2(RoomScreen _table) {
        room = _table;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // only the primary button darkens the button
        boolean touchDown = false;
        if (button == 0) {
            touchDown = true;

            room.readyButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        }
        // Other mouse buttons return false, so releasing them sends nothing.
        return touchDown;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        room.readyButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);

        SFSObject packet = new SFSObject();
        packet.putInt("seat", room.seat);
        room.connection.send("game.ready",packet,false);

        // Once hidden, the button cannot be pressed again until something makes it visible.
        room.readyButton.setVisible(false);
    }

}
