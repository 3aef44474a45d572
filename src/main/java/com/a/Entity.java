/*
 * Holds an entity's components in a slot array indexed by Aspect bits, with a matching BitSet, and
 * passes start, component additions after start and deletion to its World, which tells the
 * managers and the systems.
 */
package com.a;

import com.a.c.SafeArray;

import java.util.BitSet;

/**
 * An id and its components. Components added before start() tell no system; start() offers the
 * entity to every system, and a component added after it makes the systems look again.
 */
public class Entity {
	public int id;

	final World world;
	final SafeArray<Object> components = new SafeArray<Object>();
	final BitSet componentBits = new BitSet();
	private final BitSet systemBits = new BitSet();
	boolean started;
	boolean deleted;

	Entity(World world, int id) {
		this.world = world;
		this.id = id;
	}

	public void addComponent(Object component) {
		// The key is the exact runtime class, so a second component of the same class replaces the
		// first, and a subclass gets a bit of its own.
		int index = Aspect.indexOf(component.getClass());
		components.set(index, component);
		componentBits.set(index);
		if (started && !deleted) {
			world.changed(this);
		}
	}

	/** The component of the given class, or null when the entity has none. */
	public <T> T getComponent(Class<T> type) {
		// Looking a class up registers it when it is new, so asking for a class that was never
		// added still uses up a bit.
		return type.cast(components.get(Aspect.indexOf(type)));
	}

	/** Adds the entity to the world's systems and managers. */
	public void start() {
		if (!started && !deleted) {
			started = true;
			world.added(this);
		}
	}

	/** Deletes the entity at the start of the world's next process(); a second call does nothing. */
	public void deleteFromWorld() {
		world.delete(this);
	}

	public BitSet componentBits() {
		return componentBits;
	}

	/**
	 * Returns the live set, not a copy.
	 */
	public BitSet systemBits() {
		return systemBits;
	}
}
