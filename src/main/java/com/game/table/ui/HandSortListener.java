/*
 * Cycles the player's hand through three layouts on each release of the sort button: grouped
 * cards, cards sorted by cardComparator then arranged, and the order they were dealt. The press
 * lowers the button image's alpha and the release restores it. sortClicks on GameTableScreen
 * carries the position in the cycle between clicks.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Collections;
import java.util.List;

class HandSortListener extends ClickListener {
    final GameTableScreen panel;

    HandSortListener(GameTableScreen panel) {
        this.panel = panel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Only alpha drops to 0.4 and the colour channels are kept; this happens even when the
        // sort button is disabled.
        panel.sortButtonImage.setColor(panel.sortButtonImage.getColor().r, panel.sortButtonImage.getColor().g, panel.sortButtonImage.getColor().b, 0.4f);

        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        panel.sortButtonImage.setColor(panel.sortButtonImage.getColor().r, panel.sortButtonImage.getColor().g, panel.sortButtonImage.getColor().b, 1f);
        // A disabled button only gets its alpha restored; sortClicks and the hand stay as they
        // are.
        if (!panel.sortButton.isDisabled()) {
            // each click cycles through three card orderings
            panel.sortClicks++;
            // Remainder 1 groups, 2 sorts and arranges, 0 restores dealtCards; e.g. clicks 1, 2,
            // 3, 4 give grouped, arranged, dealt, grouped.
            if (panel.sortClicks % 3 != 0) {
                List<Integer> pocketCards;
                if (panel.sortClicks % 3 == 1) {
                    pocketCards = panel.hand.getCardIds();
                    // groupCards takes an int array, so the ids are copied out of the list one by
                    // one.
                    int[] arr = new int[pocketCards.size()];
                    for (int i = 0; i < arr.length; i++) {
                        arr[i] = pocketCards.get(i);
                    }
                    List cards = panel.groupCards(arr);
                    panel.setCards(cards);
                    panel.layoutCards(cards);
                } else {
                    pocketCards = panel.hand.getCardIds();
                    // The ids are sorted before arrangeCards, so arrangeCards receives them in
                    // cardComparator order.
                    Collections.sort(pocketCards, panel.cardComparator);
                    int[] arr = new int[pocketCards.size()];
                    for (int i = 0; i < arr.length; i++) {
                        arr[i] = pocketCards.get(i);
                    }
                    List cards = panel.arrangeCards(arr);
                    panel.setCards(cards);
                    panel.layoutCards(cards);

                }
            } else {
                // The cycle's third step reapplies the dealt list itself rather than a rebuilt
                // one.
                panel.setCards(panel.dealtCards);
                panel.layoutCards(panel.dealtCards);
            }
        }
    }
}
