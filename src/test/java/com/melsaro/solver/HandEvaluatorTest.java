/*
 * Checks HandEvaluator on lists of card numbers. Nine five-card hands, from high card up to
 * straight flush, must get types 0 to 8 with rising scores. Seven cards must score as their best
 * five, and a kicker must break a tie. Straights with the ace low or high must get their own
 * types, and eight cards must be refused.
 */
package com.melsaro.solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class HandEvaluatorTest {

	private final HandEvaluator evaluator = new HandEvaluator();

	// card = suit * 13 + r, r 0 = ace, 1 = two ... 12 = king
	private HandSolution evaluate(Integer... cards) {
		// The varargs are Integer so that Arrays.asList gives a List<Integer>; with int... it
		// would give a one-element list holding an int[].
		return evaluator.evaluate(Arrays.asList(cards));
	}

	@Test
	public void ordersHandTypes() {
		HandSolution[] hands = {
				evaluate(1, 17, 8, 36, 51), // 2 5 9 J K
				evaluate(8, 21, 1, 17, 51), // 9 9 2 5 K
				evaluate(8, 21, 4, 17, 51), // 9 9 5 5 K
				evaluate(8, 21, 34, 17, 51), // 9 9 9 5 K
				evaluate(4, 18, 6, 33, 47), // 5-9
				evaluate(1, 4, 8, 10, 12), // 2 5 9 J K of spades
				evaluate(8, 21, 34, 17, 43), // 9 9 9 5 5
				evaluate(8, 21, 34, 47, 4), // 9 9 9 9 5
				evaluate(4, 5, 6, 7, 8) }; // 5-9 of spades
		// Each hand's type must equal its index, so the array has to stay in type order.
		for (int i = 0; i < hands.length; i++) {
			assertEquals(i, hands[i].handType);
			assertTrue(i == 0 || hands[i].score > hands[i - 1].score);
		}
		// the best five of seven: the flush, not the pairs of nines and twos
		assertEquals(hands[5].score, evaluate(1, 4, 8, 10, 12, 21, 14).score);
		// a higher kicker wins within a type
		assertTrue(evaluate(8, 21, 1, 17, 51).score > evaluate(8, 21, 1, 17, 49).score);
	}

	@Test
	public void remapsWheelAndAceHighStraights() {
		HandSolution wheel = evaluate(0, 14, 2, 29, 43);
		assertEquals(0x4030000, wheel.score);
		assertEquals(14, wheel.handType);
		assertTrue(wheel.score < evaluate(1, 15, 3, 30, 44).score); // 2-6
		// Ten to ace across suits (9, 23, 11, 38, 39) gives type 15. In one suit, A-5 (cards 0-4)
		// gives 10 and ten to ace (9-12 with 0) gives 11, not the 8 of the 5-9 straight flush.
		assertEquals(15, evaluate(9, 23, 11, 38, 39).handType);
		assertEquals(10, evaluate(0, 1, 2, 3, 4).handType);
		assertEquals(11, evaluate(9, 10, 11, 12, 0).handType);
	}

	@Test
	public void refusesHandsOfOtherSizes() {
		try {
			evaluate(0, 1, 2, 3, 4, 5, 6, 7);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("Length of hand is not valid: 8", e.getMessage());
		}
	}
}
