/*
 * Holds one click mode; reset() returns it to the NORMAL default.
 */
package com.lantafen.animation;

import com.a.Resettable;

public class ClickState implements Resettable {
	/**
	 * click mode
	 */
	public ClickMode mode = ClickMode.NORMAL;

	@Override
	public void reset() {
		mode = ClickMode.NORMAL;
	}
}
