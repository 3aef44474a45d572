/*
 * Keeps systems and managers in the order they were registered and passes entity events to the
 * managers first, then to the systems. Deletion is deferred: delete only queues the entity. The
 * next process() then clears its component bits, tells everyone, returns its pooled components,
 * empties its slots and hands its id back, all before the systems run.
 */
package com.a;

import com.a.b.EntitySystem;
import com.a.c.IdPool;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;

/**
 * Holds the systems and managers and hands entities and pooled components out. The owner calls
 * setManager and setSystem, then initialize() once, then setDelta and process() every frame.
 */
public class World {
	private final Array<EntitySystem> systems = new Array<EntitySystem>();
	private final Array<EntityListener> managers = new Array<EntityListener>();
	private final Array<Entity> deleted = new Array<Entity>();
	private final IdPool ids = new IdPool();
	private float delta;

	public Entity createEntity() {
		return new Entity(this, ids.obtain());
	}

	/** A pooled component; it goes back to its pool, reset, when its entity is deleted. */
	public <T extends Resettable> T createComponent(Class<T> type) {
		return Pools.obtain(type);
	}

	public <T> ComponentMapper<T> getMapper(Class<T> type) {
		// Each call builds a new mapper; mappers of the same class share one bit.
		return new ComponentMapper<T>(type);
	}

	public void setManager(EntityListener manager) {
		managers.add(manager);
	}

	/**
	 * Returns the first registered manager that is an instance of the type, so a request for a
	 * superclass matches a subclass; returns null when none matches.
	 */
	public <T extends EntityListener> T getManager(Class<T> type) {
		for (EntityListener manager : managers) {
			if (type.isInstance(manager)) {
				return type.cast(manager);
			}
		}
		return null;
	}

	/** Systems are processed in the order they are set. */
	public <T extends EntitySystem> T setSystem(T system) {
		system.setWorld(this);
		systems.add(system);
		return system;
	}

	/** Calls each system's begin() once; call it after the last setSystem, before any start(). */
	public void initialize() {
		for (int i = 0; i < systems.size; i++) {
			systems.get(i).begin();
		}
	}

	public void setDelta(float delta) {
		this.delta = delta;
	}

	public float getDelta() {
		return delta;
	}

	/** Deletes the entities whose deletion was asked for, then processes every system. */
	public void process() {
		// The loop reads deleted.size on every pass, so an entity that a listener deletes during
		// this loop is handled in the same process().
		for (int i = 0; i < deleted.size; i++) {
			Entity e = deleted.get(i);
			// Cleared first, so that every system sees the entity no longer matches and removes it.
			e.componentBits.clear();
			for (int m = 0; m < managers.size; m++) {
				managers.get(m).deleted(e);
			}
			for (int s = 0; s < systems.size; s++) {
				systems.get(s).deleted(e);
			}
			// Components are freed only after every listener's deleted call, so those calls can
			// still read them; components that are not Resettable are only dropped with the slots.
			for (int c = 0; c < e.components.size; c++) {
				Object component = e.components.get(c);
				if (component instanceof Resettable) {
					Pools.free(component);
				}
			}
			e.components.clear();
			ids.release(e.id);
		}
		// An entity that a system deletes during the loop below waits for the next process().
		deleted.clear();
		for (int i = 0; i < systems.size; i++) {
			systems.get(i).process();
		}
	}

	void added(Entity e) {
		for (int i = 0; i < managers.size; i++) {
			managers.get(i).added(e);
		}
		for (int i = 0; i < systems.size; i++) {
			systems.get(i).added(e);
		}
	}

	void changed(Entity e) {
		for (int i = 0; i < managers.size; i++) {
			managers.get(i).changed(e);
		}
		for (int i = 0; i < systems.size; i++) {
			systems.get(i).changed(e);
		}
	}

	void delete(Entity e) {
		// The flag turns a second request into a no-op and also stops a later start() or
		// addComponent from reaching the systems.
		if (!e.deleted) {
			e.deleted = true;
			deleted.add(e);
		}
	}
}
