/*
 * Checks SubsetSearch.findBestSubset on seven cards. Asking for five gives the four aces and the
 * king in their input order, and asking for three gives the first three aces. Asking for more
 * cards than there are gives null.
 */
package com.melsaro.solver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.dalrenex.games.poker.animation.util.SubsetSearch;

public class SubsetSearchTest {

	@Test
	public void findsBestSubset() {
		// four aces, 2, K, 3: the aces with the king
		int[] cards = { 0, 13, 26, 1, 39, 12, 2 };
		SubsetSearch search = new SubsetSearch();
		assertArrayEquals(new int[] { 0, 13, 26, 39, 12 }, search.findBestSubset(5, 7, cards));
		// three aces; of the equal subsets the first is kept
		assertArrayEquals(new int[] { 0, 13, 26 }, search.findBestSubset(3, 7, cards));
		assertNull(search.findBestSubset(8, 7, cards));
	}
}
