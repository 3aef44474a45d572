/*
 * Holds an entity's x, y and z coordinates, all zero by default; the factory methods set only x
 * and y.
 */
package com.game.poker.core.ecs.components;

import com.a.Resettable;

/**
 * PositionComponent for ECS position component
 */
public class PositionComponent implements Resettable {
	public float positionX = 0;
	public float positionY = 0;
	public float positionZ = 0;

	@Override
	public void reset() {
		positionX = 0;
		positionY = 0;
		positionZ = 0;
	}
}
