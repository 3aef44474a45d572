/*
 * The two states a ButtonComponent can hold; NORMAL is its default.
 */
package com.game.poker.core.ecs.components;

/**
 * Button State
 */
public enum ButtonState {
	NORMAL,
	CLICK
}
