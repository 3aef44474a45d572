/*
 * Reuses the atlas-loaded callback as a card-click hook: if the first entity carries card data and
 * a click touch mode, the hand's clicked ids are stored on the screen and passed with that card's
 * index to handleCardClick.
 */
package com.game.table.ui;

import com.app.font.AtlasListener;
import com.b.a.a.a.CardData;
import com.b.a.a.a.TouchData;
import com.b.a.a.a.TouchType;
import com.a.Entity;

class CardClickHandler2 implements AtlasListener {
	final CardGameScreen screen;
	CardClickHandler2(CardGameScreen screen){
		this.screen = screen;
		
	}
	@Override
	public void onAtlasesLoaded(Entity[] entities) {


		if (entities != null && entities.length > 0) {

			CardData cardData = entities[0].getComponent(CardData.class);
			TouchData touchData = entities[0].getComponent(TouchData.class);
			if (cardData != null && touchData.touchMode == TouchType.CLICK) {
				screen.selectedCards = screen.cardHand.getClickedIds();
				screen.handleCardClick(screen.selectedCards, cardData.index);
			}
		}
	}
}
