package com.game.poker.core.ecs.components;

import com.ecs.Component;

/**
 * DelayComponent for ECS delay component
 */
public class DelayComponent implements Component {
	/**
	 * Factories attach this only when their delay argument is above zero.
	 */
	public float delay = 0;

	@Override
	public void reset() {
		delay = 0;
	}
}
