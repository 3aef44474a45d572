/*
 * Passes the turn while the skip button is fully opaque: it sends a skip packet with the seat,
 * dims the button to alpha 0.2 so later clicks are ignored, and hides the action panel.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class SkipClickListener extends ClickListener {

    final RoomScreen room;

    SkipClickListener(RoomScreen _room) {
        room = _room;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(room.skipButton.getColor().a == 1.0f){
            SFSObject packet = new SFSObject();
            packet.putInt("seat", room.seat);
            room.connection.send("game.skip",packet,false);

            room.skipButton.setColor(1.0f, 1.0f, 1.0f, 0.2f);
            room.actionPanel.setVisible(false);
        }
    }
}
