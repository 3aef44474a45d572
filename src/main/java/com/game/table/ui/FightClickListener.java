/*
 * Plays the selected cards when the fight button is fully opaque, which stands for its enabled
 * state: an empty selection only shows a message, otherwise the seat and card ids go to the
 * server, the button dims to alpha 0.2 and the action panel hides.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.List;

class FightClickListener extends ClickListener {

    final RoomScreen room;

    FightClickListener(RoomScreen _room) {
        room = _room;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(room.fightButton.getColor().a == 1.0f){
            List<Integer> selectedCards = room.cardSelection.getClickedIds();
            if(selectedCards.size() <= 0){
                room.showMessage("Bạn chưa chọn quân bài để đánh");
            }
            else{
                SFSObject packet = new SFSObject();
                packet.putInt("seat", room.seat);
                packet.putIntArray("cards",selectedCards);
                room.connection.send("game.fight",packet,false);

                // Dropping alpha to 0.2 makes the opacity check above fail, so further clicks do
                // nothing until something restores full opacity.
                room.fightButton.setColor(1.0f, 1.0f, 1.0f, 0.2f);
                room.actionPanel.setVisible(false);
            }
        }
    }
}
