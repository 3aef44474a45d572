package com.game.poker.core.ecs.components;

import com.a.Resettable;

/**
 * ScaleComponent for ECS scale component
 */
public class ScaleComponent implements Resettable {
	/**
	 * A multiplier where 1 means unscaled; reset() returns to 1.
	 */
	public float scale = 1;

	@Override
	public void reset() {
		scale = 1;
	}
}
