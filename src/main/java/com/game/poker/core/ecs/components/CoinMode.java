/*
 * Modes a CoinComponent can be in; DEFAULT is its starting mode.
 */
package com.game.poker.core.ecs.components;

/**
 * Coin types
 */
public enum CoinMode {
	DEFAULT,
	FLY,
	STAND
}
