/*
 * Three float coordinates, each starting at and reset to zero.
 */
package com.lantafen.animation;

import com.a.Resettable;

public class Vector3State implements Resettable {
	public float x = 0f;
	public float y = 0f;
	public float z = 0f;

	@Override
	public void reset() {
		x = 0f;
		y = 0f;
		z = 0f;
	}
}
