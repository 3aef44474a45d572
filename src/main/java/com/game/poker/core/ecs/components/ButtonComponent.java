/*
 * Tracks whether an entity's button is NORMAL or CLICK; it starts at NORMAL and resets to NORMAL.
 */
package com.game.poker.core.ecs.components;

import com.a.Resettable;

/**
 * ButtonComponent for ECS button component
 */
public class ButtonComponent implements Resettable {
	public ButtonState buttonState = ButtonState.NORMAL;

	@Override
	public void reset() {
		buttonState = ButtonState.NORMAL;
	}
}
