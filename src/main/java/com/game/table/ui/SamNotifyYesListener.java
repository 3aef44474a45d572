/*
 * Counterpart of the No listener: while the Yes button is fully opaque it sends notify 1, then
 * dims both buttons to alpha 0.2, which stops either choice from being sent a second time until
 * they are restored.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class SamNotifyYesListener extends ClickListener {

    final RoomScreen room;

    SamNotifyYesListener(RoomScreen _room) {
        room = _room;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(room.samYesButton.getColor().a == 1.0f){
            SFSObject packet = new SFSObject();
            packet.putInt("notify", 1);
            room.connection.send("game.sam",packet,false);


            room.samYesButton.setColor(1.0f, 1.0f, 1.0f, 0.2f);
            room.samNoButton.setColor(1.0f, 1.0f, 1.0f, 0.2f);
        }
    }
}
