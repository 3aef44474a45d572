/*
 * While the show-cards button is opaque, it dims the button, scores the player's hand and plays
 * the flip animation for the player's seat. It then tells the server the cards are shown and
 * refreshes the master button.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

/** Show-cards button listener. */
class ShowCardsListener extends ClickListener {
    /** Reveal own cards and notify server. */
    public void clicked(InputEvent event, float x, float y) {
        if (room.showCardsButton.getColor().a == 1.0F) {
            // Dropping alpha to 0.2 fails the opacity check above, so later clicks do nothing.
            room.showCardsButton.setColor(1.0F, 1.0F, 1.0F, 0.2F);
            int total = 0;

            for (int i = 0; i < room.cards.size(); i++) {
                total += room.cards.get(i) % 13 + 1;
            }

            // Each card's value is its index mod 13 plus 1, and the point is the total's last
            // digit, with 0 read as 10. For example, cards 12 and 20 give 13 + 8 = 21, so point 1;
            // cards 3 and 5 give 4 + 6 = 10, so point 10.
            int point = total % 10 == 0 ? 10 : total % 10;
            room.playCardFlip(room.cards, room.seat, point);
            SFSObject params = new SFSObject();
            params.putInt("seat", room.seat);
            room.connection.send("game.show_cards", params, false);
            room.refreshMasterButton(false);
        }
    }

    ShowCardsListener(GameRoom room) {
        this.room = room;
    }
    
    private final GameRoom room;
}
