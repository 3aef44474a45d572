package com.game.table.ui;

import com.app.font.AtlasListener;
import com.b.a.a.a.CardData;
import com.b.a.a.a.TouchData;
import com.b.a.a.a.TouchType;
import com.a.Entity;

class CardSelectionHandler implements AtlasListener {
	final CardGameScreen screen;
	CardSelectionHandler(CardGameScreen cardGameScreen){
		
		 screen = cardGameScreen;
	}
	@Override
	public void onAtlasesLoaded(Entity[] entities) {

		// Only the first entity of the batch is looked at.
		if (entities != null && entities.length > 0) {

			CardData cardData = entities[0].getComponent(CardData.class);
			TouchData touchData = entities[0].getComponent(TouchData.class);
			// Expects that entity to carry a TouchData component. Only plain clicks act.
			if (cardData != null && touchData.touchMode == TouchType.CLICK) {
				screen.selectedCards = screen.cardHand.getClickedIds();
				// if every card in hand is already pending, apply the pending set and stop
				if (screen.pendingCards != null && screen.pendingCards.size() > 0) {
					int counter = 0;
					for (int i = 0; i < screen.selectedCards.size(); i++) {
						if (screen.pendingCards.contains(screen.selectedCards.get(i))) {
							counter++;
						}
					}

					// Counted by membership, so an empty hand also matches and the pending set is
					// raised.
					if (counter == screen.selectedCards.size()) {
						screen.cardHand.markClicked(screen.pendingCards);
						screen.pendingCards.clear();
						return;
					}
				}
				screen.handleCardClick(screen.selectedCards, cardData.index);
			}
		}
	}

}
