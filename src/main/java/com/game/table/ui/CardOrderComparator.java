package com.game.table.ui;

import java.util.Comparator;

/**
 * The raw Comparator casts to Integer, so any other element type throws ClassCastException.
 */
class CardOrderComparator implements Comparator {

	final GameTableScreen table;
	
	CardOrderComparator(GameTableScreen table) {
		this.table = table;
	}
	
	// compare 2 cards, used to order a list of cards
	public int compareCards(Integer arg0, Integer arg1) {
		// Only 1 or -1 is returned, and higher values of v / 13 sort first. Within a group, 13 has
		// key 12 and 14 has key 0.
		int ret = -1;
		// order by the card value divided by 13 first, then by (value + 12) % 13
		if(arg0 / 13 <= arg1 / 13) {
			if (arg0 / 13 < arg1 / 13) {
				ret = 1;
			}
			else if( ((arg0 + 12) % 13) <= ((arg1 + 12) % 13))
				ret = 1;
		}
		
		return ret;
	}
	
	public int compare(Object arg0, Object arg1) {
        return compareCards((Integer)arg0, (Integer)arg1);
	}
}
