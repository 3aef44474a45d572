package com.game.poker.core.ecs.components;

/**
 * Coin item types
 */
public enum CoinItemMode {
	/**
	 * Holds the same three values as CoinMode, for CoinItemComponent.
	 */
	DEFAULT,
	FLY,
	STAND
}
