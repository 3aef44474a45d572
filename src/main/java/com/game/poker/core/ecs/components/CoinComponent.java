/*
 * Holds a coin's texture key, value, mode and speed. createCoinEntity sets the value, mode and
 * speed, and reset returns the value and speed to zero.
 */
package com.game.poker.core.ecs.components;

import com.a.Resettable;

/**
 * CoinComponent for ECS coin component
 */
public class CoinComponent implements Resettable {
	public String coinTexture = "coin";
	public int coinValue = 1;
	public CoinMode coinMode = CoinMode.DEFAULT;
	public float coinSpeed = 0;

	@Override
	public void reset() {
		coinMode = CoinMode.DEFAULT;
		coinTexture = "coin";
		coinValue = 0;
		coinSpeed = 0;
	}
}
