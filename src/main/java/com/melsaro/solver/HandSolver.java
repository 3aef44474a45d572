/*
 * Searches card values (rank = value % 13) for two five-card straights with no shared card whose
 * first three leftover cards form a three-card straight. Rank-0 cards gain a high entry so they
 * can end a straight above rank 12, and any entry above 51 is turned back into suit * 13 when it
 * joins a straight or the leftovers, so both forms compare as one card. Candidate straights are
 * collected first, then pairs are tried in list order and the first match is returned.
 */
package com.melsaro.solver;

import java.util.ArrayList;

public class HandSolver {
	/**
	 * Looks for two five-card straights without a common card whose remaining
	 * three cards also form a straight.
	 * 
	 * @param cards
	 *            card values, rank is value % 13
	 * @return the two straights and the three-card straight, or null if there
	 *         is none
	 */
	public static HandResult solve(int[] cards) {
		// Example: input {0, 14} becomes {0, 52, 14}, since card 0 gains the high entry 52 + 0 /
		// 13.
		ArrayList<Integer> expanded = new ArrayList<Integer>();
		int n = cards.length;
		for (int i = 0; i < n; i++) {
			int aNumberInHand = cards[i];
			expanded.add(aNumberInHand);
			// rank 0 also counts as a high card, stored as 52 + suit
			if (aNumberInHand % 13 == 0) {
				int anotherA = 13 + 39 + aNumberInHand / 13;
				expanded.add(anotherA);
			}
		}
		int[] hand = new int[expanded.size()];
		for (int i = 0; i < hand.length; i++) {
			hand[i] = expanded.get(i);
		}

		// order by rank, high values (> 51) last
		for (int i = 0; i < hand.length - 1; i++) {
			for (int j = i + 1; j < hand.length; j++) {
				// && binds tighter than ||, so a swap happens when hand[i] is high and hand[j] is
				// low, or both are low and hand[i] has the higher rank; two high entries are never
				// swapped.
				if ((hand[i] > 51 && hand[j] <= 51)
						|| (hand[j] <= 51 && hand[i] <= 51)
						&& hand[i] % 13 > hand[j] % 13) {
					int tmp = hand[i];
					hand[i] = hand[j];
					hand[j] = tmp;
				}
			}
		}

		ArrayList<ArrayList<Integer>> list = new ArrayList<ArrayList<Integer>>();
		for (int startIdx = 0; startIdx < hand.length - 1; startIdx++) {

			int start = hand[startIdx];
			ArrayList<Integer> possibleStraight = new ArrayList<Integer>();
			possibleStraight.add(start);
			// idxOfDuplicate is the rank offset from start that the next card needs; because hand
			// is ordered by rank, one forward scan takes the first card of each needed rank.
			int idxOfDuplicate = 1;
			for (int y = startIdx + 1; y < hand.length; y++) {
				// The second test lets a high entry fill the slot above rank 12. Example: values
				// 9, 10, 11, 12 followed by entry 52 give the straight {9, 10, 11, 12, 0}.
				if ((hand[y] % 13 == start % 13 + idxOfDuplicate)
						|| (start % 13 + idxOfDuplicate == 13 && hand[y] > 51)) {
					if (hand[y] <= 51) {
						possibleStraight.add(hand[y]);
					} else {
						possibleStraight.add((hand[y] - 52) * 13);
					}

					idxOfDuplicate++;
				}
				if (possibleStraight.size() == 5) {
					break;
				}
			}

			/*
			 * also add the straights made with other cards of the same rank
			 */
			if (possibleStraight.size() >= 5) {
				// Gathers hand cards that share a rank with a straight card but have a different
				// value; each yields one variant straight below.
				ArrayList<Integer> handContainngOtherACards = new ArrayList<Integer>();

				list.add(possibleStraight);
				for (Integer i : possibleStraight) {
					for (int j = 0; j < hand.length; j++) {
						if (i % 13 == hand[j] % 13 && i != hand[j]
								&& i <= 51 && hand[j] <= 51) {
							handContainngOtherACards.add(hand[j]);
						} else if (i > 51 && hand[j] > 51 && i != hand[j]) {
							handContainngOtherACards.add(hand[j]);
						}
					}
				}
				if (handContainngOtherACards.size() > 0) {
					for (Integer i : handContainngOtherACards) {
						// The variant copies the straight with only the first card of i's rank
						// replaced by i.
						ArrayList<Integer> handContainingAnotherA = new ArrayList<Integer>();
						boolean otherARemoved = false;
						for (Integer j : possibleStraight) {
							if (j % 13 == i % 13 && !otherARemoved) {
								handContainingAnotherA.add(i);
								otherARemoved = true;
							} else {
								handContainingAnotherA.add(j);
							}
						}
						list.add(handContainingAnotherA);
					}
				}
			}
		}

		// Pairs are tried as i < j in list order, so straights from earlier start indexes are
		// tried first.
		for (int i = 0; i < list.size() - 1; i++) {
			ArrayList<Integer> first = list.get(i);
			for (int j = i + 1; j < list.size(); j++) {
				ArrayList<Integer> second = list.get(j);
				if (!sharesCard(first, second)) {
					ArrayList<Integer> kickerCards = new ArrayList<Integer>();
					// Leftovers keep hand order; a high entry is converted and skipped when its
					// rank-0 value is already present, so a card held in both forms counts once.
					for (int z = 0; z < hand.length; z++) {
						int card = hand[z];
						if (card > 51) {
							card = (card - 52) * 13;
						}
						if (!first.contains(card) && !second.contains(card)
								&& !kickerCards.contains(card)) {
							kickerCards.add(card);
						}
					}
					// isStraight reads only the first three leftovers; fewer than three throws
					// ArrayIndexOutOfBoundsException.
					if (isStraight(kickerCards)) {
						int c1 = kickerCards.get(0);
						int c2 = kickerCards.get(1);
						// Leftovers are rank-ordered, so a rank 0, 11, 12 run can arrive as {0,
						// 11, 12}; the rank-0 card is moved to the end, giving {11, 12, 0}.
						if (c1 % 13 == 0 && c2 % 13 == 11) {
							kickerCards.remove(0);
							kickerCards.add(c1);
						}
						HandResult sol = new HandResult();
						sol.setFirst(first);
						sol.setSecond(second);
						sol.setKicker(kickerCards);
						return sol;
					}
				}
			}
		}

		// An empty hand reaches here directly, since no candidate straight is ever built.
		return null;
	}

	/**
	 * Sorts the three ranks with min, max and a middle of sum minus both, then accepts consecutive
	 * ranks or exactly 0, 11, 12. Example: values 25, 11, 13 have ranks 12, 11, 0, sorted to 0,
	 * 11, 12, so the result is true.
	 */
	private static boolean isStraight(ArrayList<Integer> al) {
		boolean isStraight = false;
		int[] nums = new int[al.size()];
		for (int i = 0; i < nums.length; i++) {
			nums[i] = al.get(i);
		}
		int[] array = { Math.min(Math.min(nums[0], nums[1]), nums[2]),
				nums[0] + nums[1] + nums[2]
						- Math.min(Math.min(nums[0], nums[1]), nums[2])
						- Math.max(Math.max(nums[0], nums[1]), nums[2]),
				Math.max(Math.max(nums[0], nums[1]), nums[2]) };
		int[] array2 = { array[0] % 13,
				array[1] % 13,
				array[2] % 13, };
		// ranks sorted ascending
		int[] array3 = { Math.min(Math.min(array2[0], array2[1]), array2[2]),
				array2[0] + array2[1] + array2[2]
						- Math.min(Math.min(array2[0], array2[1]), array2[2])
						- Math.max(Math.max(array2[0], array2[1]), array2[2]),
				Math.max(Math.max(array2[0], array2[1]), array2[2]) };
		if (array3[2] == array3[1] + 1 && array3[1] == array3[0] + 1) {
			isStraight = true;
		} else if (array3[0] == 0 && array3[1] == 11 && array3[2] == 12) {
			isStraight = true;
		}
		return isStraight;
	}

	/**
	 * Compares the unboxed values of every pair of elements and leaves the labeled block at the
	 * first equal pair.
	 */
	private static boolean sharesCard(ArrayList<Integer> first,
			ArrayList<Integer> second) {
		boolean sharesCard = false;
		search: {
			for (int i = 0; i < first.size(); i++) {
				int f = first.get(i);
				for (int j = 0; j < second.size(); j++) {
					int s = second.get(j);
					if (f == s) {
						sharesCard = true;
						break search;
					}
				}
			}

		}
		return sharesCard;
	}

}
