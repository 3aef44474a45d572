/*
 * Handles a card click like the plain selection handler, but first checks the room's pending
 * discard list: when every selected id is in that list, the whole list is marked clicked and
 * emptied instead of updating the outgoing cards.
 */
package com.game.table.ui;

import com.a.Entity;
import com.b.a.a.a.CardData;
import com.b.a.a.a.TouchData;
import com.b.a.a.a.TouchType;
import com.app.font.AtlasListener;

class CardSelectWithDiscardHandler implements AtlasListener {

    final RoomScreen room;

    CardSelectWithDiscardHandler(RoomScreen _room) {
        room = _room;
    }

    @Override
    public void onAtlasesLoaded(Entity[] entities) {
        if (entities == null) return;

        if (entities.length > 0) {
            CardData card = entities[0].getComponent(CardData.class);
            TouchData touch = entities[0].getComponent(TouchData.class);

            if (card != null && touch.touchMode == TouchType.CLICK) {
                room.selectedCards = room.cardSelection.getClickedIds();

                // Example: pending [3,7,9] with selection [3,7] counts 2, which equals the
                // selection size, so all three are marked and the list cleared; selection [3,5]
                // counts 1 and falls through to the normal update.
                if(room.pendingDiscard != null && room.pendingDiscard.size() > 0){
                    int matchCount = 0;
                    for(int i = 0; i < room.selectedCards.size(); ++i){
                        if(room.pendingDiscard.contains(room.selectedCards.get(i))){
                            ++matchCount;
                        }
                    }
                    // An empty selection also passes, since a count of 0 equals a size of 0.
                    if(matchCount == room.selectedCards.size()){
                        room.cardSelection.markClicked(room.pendingDiscard);
                        room.pendingDiscard.clear();
                        return;
                    }
                }

                room.updateOutCardList(room.selectedCards,card.index);
            }
        }
    }

}
