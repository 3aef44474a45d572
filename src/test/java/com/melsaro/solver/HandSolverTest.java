/*
 * Checks that HandSolver.solve splits thirteen cards into two five-card straights and the
 * three-card run Q K A, each list sorted ascending though 38 was passed first. It must give null
 * once the three cards left over are 3, Q, K.
 */
package com.melsaro.solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class HandSolverTest {

	// card = suit * 13 + r, r 0 = ace
	@Test
	public void findsThreeStraightsOrNone() {
		// A-5 of spades, 6-10 of hearts, Q K of diamonds and the ace of clubs
		HandResult result = HandSolver.solve(new int[] { 38, 0, 1, 2, 3, 4, 18, 19, 20, 21, 22, 37, 39 });
		assertEquals(Arrays.asList(0, 1, 2, 3, 4), result.getFirst());
		assertEquals(Arrays.asList(18, 19, 20, 21, 22), result.getSecond());
		assertEquals(Arrays.asList(37, 38, 39), result.getKicker());

		// the king swapped for the three of hearts leaves 3, Q, K
		assertNull(HandSolver.solve(new int[] { 15, 0, 1, 2, 3, 4, 18, 19, 20, 21, 22, 37, 39 }));
	}
}
