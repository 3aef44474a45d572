/*
 * Holds an entity's rectangle; reset collapses it to zero position and zero size. Player entities
 * get one.
 */
package com.game.poker.core.ecs.components;

import com.a.Resettable;
import com.badlogic.gdx.math.Rectangle;

/**
 * BoundsComponent for ECS bounds component
 */
public class BoundsComponent implements Resettable {
	public Rectangle bounds = new Rectangle();

	@Override
	public void reset() {
		bounds.set(0,0,0,0);
	}
}
