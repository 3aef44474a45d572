/*
 * Declines the sam notice while the No button is fully opaque: it sends notify 0 to the server,
 * then dims both Yes and No to alpha 0.2 so neither passes its opacity check again.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class SamNotifyNoListener extends ClickListener {

    final RoomScreen room;

    SamNotifyNoListener(RoomScreen _room) {
        room = _room;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(room.samNoButton.getColor().a == 1.0f){
            SFSObject packet = new SFSObject();
            packet.putInt("notify", 0);
            room.connection.send("game.sam",packet,false);


            room.samYesButton.setColor(1.0f, 1.0f, 1.0f, 0.2f);
            room.samNoButton.setColor(1.0f, 1.0f, 1.0f, 0.2f);
        }
    }
}
