/*
 * Carries one input event. Its source and action are fixed at construction; the rest are public
 * fields that a dispatcher fills, and the fields its action does not use keep their defaults of
 * zero or null.
 */
package com.app.input;

import com.badlogic.gdx.math.Vector2;

/** One input event; the dispatcher that makes it fills the fields its action carries. */
public class InputEvent2 {
	private final InputSource source;
	private final InputAction action;

	public float x, y;
	public int pointer, button, keyCode, tapCount;
	public char character;
	public float amount;
	public float boundsX, boundsY, boundsWidth, boundsHeight;
	public float velocityX, velocityY, deltaX, deltaY;
	public float initialDistance, distance;
	/**
	 * These stay null until a dispatcher sets them.
	 */
	public Vector2 initialPointer1, initialPointer2, pointer1, pointer2;

	public InputEvent2(InputSource source, InputAction action) {
		this.source = source;
		this.action = action;
	}

	public InputSource getSource() {
		return source;
	}

	public InputAction getAction() {
		return action;
	}
}
