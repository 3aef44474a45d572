/*
 * Gives scene elements fixed draw layers by type: background 0, chair 1, and table and dealer both
 * 2. onAdded and onRemoved set dirty, and the next processing pass rewrites positionZ once for
 * every tracked entity.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.EntitySystem;
import com.b.c.a.c.model.ElementType;
import com.b.c.a.c.model.Position;
import com.b.c.a.c.model.SceneElement;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

public class SeatLayerSystem extends EntitySystem {
	
	ComponentMapper<Position> positionMapper;
	ComponentMapper<SceneElement> elementMapper;
	List<Entity> entities;
	boolean dirty = false;

	public SeatLayerSystem() {
		super(Aspect.all(SceneElement.class, Position.class));
	}
	
	@Override
	protected void processEntities(Array<Entity> entities) {
		// Runs only after a membership change, so a later change to an element's type takes effect
		// only once another entity joins or leaves.
		if (dirty) {
			dirty = false;
			
			for (int i = 0; i < this.entities.size(); i++) {
				Entity entity = this.entities.get(i);
				SceneElement element = elementMapper.getSafe(entity);
				// Types other than these four keep whatever positionZ they already had.
				if (element != null) {
					if (element.type == ElementType.BACKGROUND) {
						positionMapper.getSafe(entity).positionZ = 0;
					}
					else if (element.type == ElementType.CHAIR) {
						positionMapper.getSafe(entity).positionZ = 1;
					}
					else if (element.type == ElementType.TABLE) {
						positionMapper.getSafe(entity).positionZ = 2;
					}
					else if (element.type == ElementType.DEALER) {
						positionMapper.getSafe(entity).positionZ = 2;
					}
				}
			}
		}
	}
	
	@Override
	protected boolean checkProcessing() {
		return true;
	}
	
	@Override
	public void begin() {
		positionMapper = world.getMapper(Position.class);
		elementMapper = world.getMapper(SceneElement.class);
		entities = new ArrayList<Entity>();
	}

	@Override
	protected void onAdded(Entity entity) {
		entities.add(entity);
		dirty = true;
	}

	@Override
	protected void onRemoved(Entity entity) {
		entities.remove(entity);
		dirty = true;
	}
}
