/*
 * Builds the combinations by recursion: add fills picked one slot at a time from ever later
 * indices and stores a copy when it is full, so seven cards give 21 arrays in input order.
 */
package com.melsaro.solver;

import java.util.ArrayList;

/**
 * Every way to take five cards of a hand, or the whole hand when it has fewer than five.
 */
public class CardCombinations {
	ArrayList<int[]> combinations = new ArrayList<int[]>();

	public static CardCombinations fromCards(int[] cards) {
		CardCombinations all = new CardCombinations();
		all.add(cards, new int[Math.min(5, cards.length)], 0, 0);
		return all;
	}

	private void add(int[] cards, int[] picked, int from, int count) {
		if (count == picked.length) {
			// picked is reused for every branch, so each stored hand must be a copy.
			combinations.add(picked.clone());
			return;
		}
		for (int i = from; i < cards.length; i++) {
			picked[count] = cards[i];
			add(cards, picked, i + 1, count + 1);
		}
	}
}
