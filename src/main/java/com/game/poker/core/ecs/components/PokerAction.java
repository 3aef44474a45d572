/*
 * Poker actions a PlayerComponent records; it starts at DEFAULT and resets to DEFAULT.
 */
package com.game.poker.core.ecs.components;

public enum PokerAction {
	DEFAULT,
	FOLD,
	RAISE,
	CALL,
	CHECK,
	ALL_IN
}
