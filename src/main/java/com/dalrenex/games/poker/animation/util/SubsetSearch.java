/*
 * Finds, among all ways to pick subsetSize of the first size cards, the pick whose first
 * ArrayStats.evaluate result is highest, by walking every bit mask below 1<<size.
 */
package com.dalrenex.games.poker.animation.util;

import com.melsaro.solver.ArrayStats;

import java.util.ArrayList;

public class SubsetSearch {

	
	
	   // indices of the set bits of a set
	   
	    public BitIndexList toBitIndices (int set) {
	        int index = 0;
	        BitIndexList list = new BitIndexList();
	        // Reads bits from the lowest up, so 13 (1101) gives [0, 2, 3]; zero or a negative set
	        // gives an empty list.
	        while (set > 0) {
	            if ((set & 1) > 0) {
	                list.add(index);
	            }
	            index++;
	            set >>= 1;
	        }
	        return list;
	    }

	    public int[] findBestSubset (int subsetSize, int size, int[] cards) {
	        int max = -1;
	        int[] bestSubset = null;
	        int[] subset;
	        for (int i=0; i < (1<<size); i++) {
	            if (countBits(i) == subsetSize) {
	                BitIndexList indices = toBitIndices(i);
	                ArrayList<Integer> list = indices.getIndices();
	                subset = new int[list.size()];
	                for (int j=0; j < subset.length; j++) {
	                    subset[j] = cards[list.get(j)];
	                }
	                int[] results = ArrayStats.evaluate(subset);
	                // Strictly greater keeps the earliest mask on ties. Null comes back when no
	                // mask has subsetSize bits or no score exceeds -1.
	                if (results[0] > max) {
	                    max = results[0];
		                    bestSubset = subset;
	                }
	            }
	        }
	        return bestSubset;
	    }

	    public int countBits (int set) {
	        int total = 0;
	        while (set > 0) {
	            total += 1;
	            set &= (set-1);
	        }
	        return total;
	    }
	
}
