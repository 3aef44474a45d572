package com.game.poker.core.ecs.components;

import com.a.Resettable;

/**
 * DelayComponent for ECS delay component
 */
public class DelayComponent implements Resettable {
	/**
	 * Factories attach this only when their delay argument is above zero.
	 */
	public float delay = 0;

	@Override
	public void reset() {
		delay = 0;
	}
}
