/*
 * Orders effect entities by their Animation layer using its compareTo, reading components through
 * the owning EffectRenderSystem's mapper, which its begin must already have set.
 */
package com.b.c.a.c.effects;

import com.a.Entity;
import com.b.c.a.c.model.Animation;

import java.util.Comparator;

class EffectNameComparator implements Comparator {
	
	final EffectRenderSystem owner;
	
	EffectNameComparator(EffectRenderSystem owner) {
		this.owner = owner;
	}
	
	public int compareNames(Entity e1, Entity e2) {
		Animation a1 = owner.animationMapper.get(e1);
		Animation a2 = owner.animationMapper.get(e2);
		return a1.layer.compareTo(a2.layer);
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareNames((Entity) o1, (Entity) o2);
	}

}
