/*
 * Scores poker hands held as int card arrays, so that a larger int always means a better hand.
 * collect scores every combination from CardCombinations with evaluate. The bestOf methods all
 * share one loop and pick the largest of such scores.
 */
package com.melsaro.solver;

/**
 * Scores card arrays. A card is suit * 13 + r with r 0 = ace, so its rank here is (card + 12) % 13:
 * 0 = two ... 12 = ace. A score is the hand type (HandEvaluator.handNames) << 24, then the ranks
 * that decide between hands of that type, four bits each from bit 16 down: most cards first, then
 * highest. A straight keeps only its top rank, 3 for A-2-3-4-5. Straights and flushes need five
 * cards.
 */
public class ArrayStats {

	/** The score of each combination. */
	public static int[] collect(CardCombinations combinations) {
		int[] scores = new int[combinations.combinations.size()];
		for (int i = 0; i < scores.length; i++) {
			scores[i] = evaluate(combinations.combinations.get(i))[0];
		}
		return scores;
	}

	public static int bestOfTwo(int[] scores) {
		return best(scores);
	}

	public static int bestOfThree(int[] scores) {
		return best(scores);
	}

	public static int bestOfFour(int[] scores) {
		return best(scores);
	}

	public static int bestOfFive(int[] scores) {
		return best(scores);
	}

	public static int bestOfSix(int[] scores) {
		return best(scores);
	}

	public static int bestOfSeven(int[] scores) {
		return best(scores);
	}

	private static int best(int[] scores) {
		// Starting at 0 makes an empty array give 0; every score from evaluate is zero or more, so
		// a real score never loses to it.
		int best = 0;
		for (int i = 0; i < scores.length; i++) {
			best = Math.max(best, scores[i]);
		}
		return best;
	}

	/**
	 * Scores one hand of up to five cards.
	 * 
	 * @return the score at index 0
	 */
	public static int[] evaluate(int[] cards) {
		int[] counts = new int[13];
		int ranks = 0;
		// Only a five-card hand can be a flush; each card's suit is checked against the first
		// card's.
		boolean flush = cards.length == 5;
		for (int i = 0; i < cards.length; i++) {
			int rank = (cards[i] + 12) % 13;
			counts[rank]++;
			ranks |= 1 << rank;
			if (cards[i] / 13 != cards[0] / 13) {
				flush = false;
			}
		}
		int score = 0;
		int shift = 16;
		int pairs = 0;
		int most = 0;
		// Ranks go in by count, then by rank: for K-K-5-5-2 (ranks 11, 3, 0) the pairs put 11 at
		// bit 16 and 3 at bit 12, the single 0 lands at bit 8, and pairs becomes 2, which is also
		// the two-pair type.
		for (int n = 4; n > 0; n--) {
			for (int r = 12; r >= 0; r--) {
				if (counts[r] == n) {
					score |= r << shift;
					shift -= 4;
					most = Math.max(most, n);
					if (n == 2) {
						pairs++;
					}
				}
			}
		}
		int type = 0;
		if (most == 4) {
			type = 7;
		} else if (most == 3) {
			// Three of a kind together with a pair is a full house (6); without a pair it is trips
			// (3).
			type = pairs > 0 ? 6 : 3;
		} else if (pairs > 0) {
			type = pairs;
		} else if (cards.length == 5) {
			int low = Integer.numberOfTrailingZeros(ranks);
			int top = -1;
			// Five consecutive set bits make a straight: 6-7-8-9-10 gives low 4 and top 8.
			if (ranks == 0x1f << low) {
				top = low + 4;
			} else if (ranks == 0x100f) {
				top = 3;
			}
			if (top >= 0) {
				type = flush ? 8 : 4;
				// Replaces the single ranks written above, so straights compare by their top card
				// only.
				score = top << 16;
			} else if (flush) {
				type = 5;
			}
		}
		return new int[] { type << 24 | score };
	}
}
