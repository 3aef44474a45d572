package com.a;

import com.badlogic.gdx.utils.Pool;

/**
 * Marks a component. World.createComponent takes it from a pool, and reset runs when its entity
 * is deleted and it goes back to the pool.
 */
public interface Resettable extends Pool.Poolable {
}
