/*
 * Looks up a component class's bit once, at construction, then reads an entity's component slot or
 * its component bit at that index; creating a mapper also registers a class that is new.
 */
package com.a;

/**
 * Reads one component class from entities.
 */
public class ComponentMapper<T> {
	private final int index;

	ComponentMapper(Class<T> type) {
		this.index = Aspect.indexOf(type);
	}

	/** The entity's component of this class, or null when it has none. */
	@SuppressWarnings("unchecked")
	public T get(Entity e) {
		return (T) e.components.get(index);
	}

	/** Same as get: null when the entity has no such component. */
	public T getSafe(Entity e) {
		return get(e);
	}

	public boolean has(Entity e) {
		return e.componentBits.get(index);
	}
}
