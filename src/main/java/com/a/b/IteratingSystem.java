/*
 * Visits each entity in the system's active array in order, calling the subclass's processEntity
 * once per entity.
 */
package com.a.b;

import com.a.Aspect;
import com.a.Entity;
import com.badlogic.gdx.utils.Array;

public abstract class IteratingSystem extends EntitySystem {

	public IteratingSystem(Aspect aspect) {
		super(aspect);
	}

	@Override
	protected final void processEntities(Array<Entity> entities) {

        // Size is read once, so entities appended during a pass are not visited until the next
        // pass.
        int size = entities.size;
		for (int i = 0, s = size; s > i; i++) {
			processEntity(entities.get(i));
		}
	}

	protected abstract void processEntity(Entity e);

}
