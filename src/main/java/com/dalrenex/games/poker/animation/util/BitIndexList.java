/*
 * Collects bit positions in the order they are added; SubsetSearch fills the list and reads it
 * back.
 */
package com.dalrenex.games.poker.animation.util;

import java.util.ArrayList;

public class BitIndexList {
	 private ArrayList<Integer> indices;

	    public BitIndexList () {
	        indices = new ArrayList<Integer>();
	    }

	    public ArrayList<Integer> getIndices () {
	        // Hands out the live list, not a copy.
	        return indices;
	    }

	    public void add (int index) {
	        indices.add(index);
	    }

	    @Override
	    public String toString () {
	        return indices.toString();
	    }
}
