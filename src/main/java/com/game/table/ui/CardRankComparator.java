/*
 * Orders card numbers by the key (x + 12) % 13, highest key first, and numbers with the same rank
 * mod 13 compare equal.
 */
package com.game.table.ui;

import java.util.Comparator;

    class CardRankComparator implements Comparator<Integer> {
        final CardGameScreen screen;

        CardRankComparator(CardGameScreen screen) {
            this.screen = screen;
        }

        public int compare(Integer first, Integer second) {
            // Example: compare(1, 13) has keys 0 and 12, so it returns 1 and 13 sorts before 1.
            return first % 13 == second % 13 ? 0 : ((first + 12) % 13 < (second + 12) % 13 ? 1 : -1);
        }
    }
