/*
 * Sorts entities for CardRenderSystem by reading each entity's Position through the owner's
 * positionMapper and returning -1, 0 or 1 by z, so lower z draws first. If either entity lacks a
 * Position, or the z values match, the result is 0.
 */
package com.b.c.a.c.effects;

import com.a.Entity;
import com.b.c.a.c.model.Position;

import java.util.Comparator;

/**
 * Orders entities by the z value of their position, lowest first
 */
class CardDepthComparator implements Comparator<Entity> {

	final CardRenderSystem owner;
	
	CardDepthComparator(CardRenderSystem owner) {
		this.owner = owner;
	}

	public int compareDepth (Entity a, Entity b) {
		int ret = 0;
		if(owner.positionMapper.has(a) && owner.positionMapper.has(b)){
			Position va = owner.positionMapper.getSafe(a);
			Position vb = owner.positionMapper.getSafe(b);
			
			if (va.positionZ > vb.positionZ) {
				ret = 1;
			} else if (va.positionZ < vb.positionZ) {
				ret = -1;
			}
		}
		return ret;
	}

	@Override
	public int compare(Entity a, Entity b) {
		return compareDepth(a, b);
	}

}
