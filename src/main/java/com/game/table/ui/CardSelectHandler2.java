/*
 * Handles a click on a card entity: ignores empty arrays, entities without CardData and non-click
 * touches, else stores the hand's clicked ids in selectedCards and passes them with the card's
 * index to selectCards.
 */
package com.game.table.ui;

import com.a.Entity;
import com.app.font.AtlasListener;
import com.b.a.a.a.CardData;
import com.b.a.a.a.TouchData;
import com.b.a.a.a.TouchType;

class CardSelectHandler2 implements AtlasListener {
	final DialogScreen room;
	CardSelectHandler2(DialogScreen room) { this.room = room; }
	@Override public void onAtlasesLoaded(Entity[] entities) { if (entities == null || entities.length <= 0) { return; } CardData card = entities[0].getComponent(CardData.class); TouchData touch = entities[0].getComponent(TouchData.class); if (card == null || touch.touchMode != TouchType.CLICK) { return; } room.selectedCards = room.cardHand.getClickedIds(); room.selectCards(room.selectedCards, card.index); }
}
