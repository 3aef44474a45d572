/*
 * Reacts to a click on a card entity: the first entity in the array supplies card and touch data,
 * and a click refreshes the room's selected ids and rebuilds its outgoing card list for that
 * card's index.
 */
package com.game.table.ui;

import com.a.Entity;
import com.b.a.a.a.CardData;
import com.b.a.a.a.TouchData;
import com.b.a.a.a.TouchType;
import com.app.font.AtlasListener;

class CardSelectHandler implements AtlasListener {

    final RoomScreen room;

    CardSelectHandler(RoomScreen _room) {
        room = _room;
    }

    @Override
    public void onAtlasesLoaded(Entity[] entities) {
        if (entities == null) return;

        if (entities.length > 0) {
            CardData card = entities[0].getComponent(CardData.class);
            TouchData touch = entities[0].getComponent(TouchData.class);

            // Only click touches count, so other touch modes leave the selection and the outgoing
            // list unchanged.
            if (card != null && touch.touchMode == TouchType.CLICK) {
                room.selectedCards = room.cardSelection.getClickedIds();

                room.updateOutCardList(room.selectedCards,card.index);
            }
        }
    }

}
