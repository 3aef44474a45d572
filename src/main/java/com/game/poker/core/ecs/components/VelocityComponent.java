/*
 * Holds an entity's x and y velocity; the factories attach it to coins, cards and scene objects
 * without setting it.
 */
package com.game.poker.core.ecs.components;

import com.a.Resettable;

/**
 * VelocityComponent for ECS velocity component
 */
public class VelocityComponent implements Resettable {
	public float velocityX = 0;
	public float velocityY = 0;

	@Override
	public void reset() {
		velocityX = 0;
		velocityY = 0;
	}
}
