package com.game.table.ui;

import com.a.Entity;
import com.app.font.AtlasListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

/** Reveals own hand and notifies the server when called back with the card entities. */
class CardDealCallback implements AtlasListener {
    /** Reveal own hand and notify server. */
    @Override
    public void onAtlasesLoaded(Entity[] cards) {
        int total = 0;

        for (int i = 0; i < room.cards.size(); i++) {
            // This uses the same scoring as the show-cards button: rank is value % 13 + 1, and
            // totals of 10, 20 or 30 score 10.
            total += room.cards.get(i) % 13 + 1;
        }

        int point = total % 10 == 0 ? 10 : total % 10;
        // seat indexes seatRevealed directly, so it must be a valid index. The flag is set before
        // the flip plays.
        room.seatRevealed[room.seat] = true;
        room.playFlip(0, point, true, room.buildHand(room.cards));
        room.refreshCards();
        SFSObject params = new SFSObject();
        params.putInt("seat", room.seat);
        room.connection.send("game.show_cards", params, false);
        room.refreshMasterButton(false);
    }

    CardDealCallback(GameRoom room) {
        this.room = room;
    }
    
    private final GameRoom room;
}
