/*
 * Holds the same fields as CoinComponent, but for coin items typed by CoinItemMode.
 * createCoinItemEntity sets the value, mode and speed, and reset zeroes the value and speed.
 */
package com.game.poker.core.ecs.components;

import com.a.Resettable;

/**
 * CoinItemComponent for ECS coin item component
 */
public class CoinItemComponent implements Resettable {
	public String itemTexture = "coin";
	public int itemValue = 1;
	public CoinItemMode itemMode = CoinItemMode.DEFAULT;
	public float itemSpeed = 0;

	@Override
	public void reset() {
		itemMode = CoinItemMode.DEFAULT;
		itemTexture = "coin";
		itemValue = 0;
		itemSpeed = 0;
	}
}
