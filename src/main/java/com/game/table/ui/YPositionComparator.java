/*
 * Sorts positioned items by ascending position.y. Equal values compare as 0, and so does NaN,
 * which fails both tests.
 */
package com.game.table.ui;

import java.util.Comparator;

    class YPositionComparator implements Comparator<PositionedItem> {
        final BoardScreen screen;

        YPositionComparator(BoardScreen screen) {
            this.screen = screen;
        }

        public int compare(PositionedItem first, PositionedItem second) {
            return first.position.y > second.position.y ? 1 : (first.position.y < second.position.y ? -1 : 0);
        }
    }
