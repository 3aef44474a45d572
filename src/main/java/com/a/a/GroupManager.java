/*
 * Keeps named groups as arrays of entities compared by identity. As an EntityListener, it removes
 * a deleted entity from every group and ignores its other events.
 */
package com.a.a;

import com.a.Entity;
import com.a.EntityListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Named groups of entities; a deleted entity leaves all its groups.
 */
public class GroupManager implements EntityListener {
	private final ObjectMap<String, Array<Entity>> groups = new ObjectMap<String, Array<Entity>>();

	public void add(Entity e, String group) {
		Array<Entity> entities = getEntities(group);
		// The check compares by identity, so an entity is in a group at most once.
		if (!entities.contains(e, true)) {
			entities.add(e);
		}
	}

	/** The entities in the group, in the order they were added; empty for an unknown group. */
	public Array<Entity> getEntities(String group) {
		// Asking for an unknown group stores a new empty array under that name. The array returned
		// is the live one that the manager changes.
		Array<Entity> entities = groups.get(group);
		if (entities == null) {
			entities = new Array<Entity>();
			groups.put(group, entities);
		}
		return entities;
	}

	@Override
	public void deleted(Entity e) {
		// Walks every group, so the cost grows with the number of groups times their sizes.
		for (Array<Entity> entities : groups.values()) {
			entities.removeValue(e, true);
		}
	}

	@Override
	public void added(Entity e) {
	}

	@Override
	public void changed(Entity e) {
	}

	@Override
	public void disabled(Entity e) {
	}

	@Override
	public void enabled(Entity e) {
	}
}
