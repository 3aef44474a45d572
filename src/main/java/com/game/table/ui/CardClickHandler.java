/*
 * Reacts to a click on a card entity by reading the hand's clicked ids into the dialog screen's
 * selectedCards. If no cards are pending, or some selected card is not pending, the selection and
 * the card's index go to selectCards. Otherwise the pending cards are marked clicked in the hand
 * and the pending list is cleared.
 */
package com.game.table.ui;

import com.a.Entity;
import com.app.font.AtlasListener;
import com.b.a.a.a.CardData;
import com.b.a.a.a.TouchData;
import com.b.a.a.a.TouchType;

class CardClickHandler implements AtlasListener {
	final DialogScreen room;
	CardClickHandler(DialogScreen room) { this.room = room; }
	@Override public void onAtlasesLoaded(Entity[] entities) {
		if (entities == null || entities.length <= 0) { return; }
		CardData card = entities[0].getComponent(CardData.class); TouchData touch = entities[0].getComponent(TouchData.class);
		// Stops unless the entity carries CardData and its touch mode is CLICK.
		if (card == null || touch.touchMode != TouchType.CLICK) { return; }
		room.selectedCards = room.cardHand.getClickedIds(); int count = 0;
		if ((room.pendingCards == null) || (room.pendingCards.size() <= 0)) { room.selectCards(room.selectedCards, card.index); return; }
		// Counts selected ids also found in pendingCards: selected [3,5] with pending [3,7] gives
		// 1, which is not 2, so selectCards runs.
		for (int i = 0; i < room.selectedCards.size(); i++) { if (room.pendingCards.contains(room.selectedCards.get(i))) { count++; } }
		// If every selected card is pending, the pending cards are raised. Selected [3,7] with
		// pending [3,7,9] qualifies, and so does an empty selection.
		if (count == room.selectedCards.size()) { room.cardHand.markClicked(room.pendingCards); room.pendingCards.clear(); return; }
		room.selectCards(room.selectedCards, card.index);
	}
}
