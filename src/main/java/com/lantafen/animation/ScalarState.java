/*
 * A single float value that starts and resets at zero.
 */
package com.lantafen.animation;

import com.a.Resettable;

public class ScalarState implements Resettable {
	public float value = 0f;

	@Override
	public void reset() {
		value = 0f;
	}
}
