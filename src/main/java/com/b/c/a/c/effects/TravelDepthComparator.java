/*
 * Compares coin stacks by positionY, larger Y first, through the owning TravelDepthSystem's
 * position mapper, returning 1 when the first is lower. Pairs where either entity has no Position
 * compare as equal, which leaves them where the stable sort found them.
 */
package com.b.c.a.c.effects;

import com.a.Entity;
import com.b.c.a.c.model.Position;

import java.util.Comparator;

class TravelDepthComparator implements Comparator {
	
	final TravelDepthSystem owner;
	
	TravelDepthComparator(TravelDepthSystem owner) {
		this.owner = owner;
	}
	
	public int compareDepth(Entity e1, Entity e2) {
		int result = 0;
		if (owner.positionMapper.has(e1) && owner.positionMapper.has(e2)) {
			Position p1 = owner.positionMapper.getSafe(e1);
			Position p2 = owner.positionMapper.getSafe(e2);
			result = p1.positionY < p2.positionY ? 1 : p1.positionY > p2.positionY ? -1 : 0;
		}
		return result;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareDepth((Entity) o1, (Entity) o2);
	}

}
