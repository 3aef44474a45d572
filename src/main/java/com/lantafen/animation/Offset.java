/*
 * A 2D offset whose axes both start and reset at zero.
 */
package com.lantafen.animation;

import com.a.Resettable;

public class Offset implements Resettable {
	public float offsetX = 0f;
	public float offsetY = 0f;

	@Override
	public void reset() {
		offsetX = 0f;
		offsetY = 0f;
	}
}
