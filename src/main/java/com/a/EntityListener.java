/*
 * World calls added, changed and deleted on every registered manager before it calls the same
 * method on the systems.
 */
package com.a;

/**
 * Told by the world when an entity is started, gets a component after its start, or is deleted.
 */
public interface EntityListener {
	void added(Entity e);

	void changed(Entity e);

	void deleted(Entity e);

	void disabled(Entity e);

	void enabled(Entity e);
}
