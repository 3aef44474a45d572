/*
 * Scores a hand of two to seven card ints. The list is copied to an array, which goes through
 * CardCombinations.fromCards and ArrayStats.collect, and the ArrayStats bestOf method matching the
 * hand size picks the top score. The hand type comes from bits 24 to 27 of that score, with four
 * exact scores remapped to types 10, 11, 14 and 15. A new HandSolution receives the score, the
 * type and the copied array.
 */
package com.melsaro.solver;

import java.util.List;

public class HandEvaluator {

	public static String[] handNames = { "NO_PAIR", "PAIR", "TWO_PAIR",
			"THREE_OF_A_KIND", "STRAIGHT", "FLUSH", "FULL_HOUSE",
			"FOUR_OF_A_KIND", "STRAIGHT_FLUSH" };

	public HandSolution evaluate(List<Integer> hand) {
		HandSolution solution = new HandSolution();
		int[] handArray = new int[hand.size()];
		for (int i = 0; i < handArray.length; i++) {
			handArray[i] = hand.get(i);
		}
		CardCombinations allPerm = CardCombinations
				.fromCards(handArray);
		int bestScore = 0;
		if (handArray.length == 2) {
			bestScore = ArrayStats.bestOfTwo(ArrayStats
					.collect(allPerm));
		} else if (handArray.length == 3) {
			bestScore = ArrayStats.bestOfThree(ArrayStats
					.collect(allPerm));
		} else if (handArray.length == 4) {
			bestScore = ArrayStats.bestOfFour(ArrayStats
					.collect(allPerm));
		} else if (handArray.length == 5) {
			bestScore = ArrayStats.bestOfFive(ArrayStats
					.collect(allPerm));
		} else if (handArray.length == 6) {
			bestScore = ArrayStats.bestOfSix(ArrayStats
					.collect(allPerm));
		} else if (handArray.length == 7) {
			bestScore = ArrayStats.bestOfSeven(ArrayStats
					.collect(allPerm));
		} else {
			throw new IllegalArgumentException("Length of hand is not valid: "
					+ handArray.length);
		}
		// Example: 0x8030000 masks to 0x8000000 and shifts to type 8, then matches the first check
		// below and becomes 10.
		int handType = (bestScore & 0xf000000) >> 24;
		String shex = Integer.toHexString(bestScore);
		// particular scores of types 8 and 4 get their own type
		if (handType == 8) {
			if (shex.equals("8030000")) {
				handType = 10;
			} else if (shex.equals("80c0000")) {
				handType = 11;
			}
		}
		if (handType == 4) {
			if (shex.equals("4030000")) {
				handType = 14;
			} else if (shex.equals("40c0000")) {
				handType = 15;
			}
		}
		solution.score = bestScore;
		solution.handType = handType;
		solution.cards = handArray;
		return solution;
	}
}
