/*
 * Orders animated sprites by the depth field of their IndexedAnimation using its compareTo,
 * reading through the owning AnimationRenderSystem's mapper; AnimationRenderSystem.onAdded sorts
 * its draw list with it.
 */
package com.b.c.a.c.effects;

import com.a.Entity;
import com.b.c.a.c.model.IndexedAnimation;

import java.util.Comparator;

class SpriteNameComparator implements Comparator {
	
	final AnimationRenderSystem owner;
	
	SpriteNameComparator(AnimationRenderSystem owner) {
		this.owner = owner;
	}
	
	public int compareNames(Entity e1, Entity e2) {
		IndexedAnimation a1 = owner.animationMapper.get(e1);
		IndexedAnimation a2 = owner.animationMapper.get(e2);
		return a1.depth.compareTo(a2.depth);
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareNames((Entity) o1, (Entity) o2);
	}

}
