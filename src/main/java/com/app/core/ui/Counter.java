/*
 * Holds an integer count that reset() sets back to zero.
 */
package com.app.core.ui;

public class Counter {
	int count = 0;
	
	public void reset() {
		count = 0;
	}
}
