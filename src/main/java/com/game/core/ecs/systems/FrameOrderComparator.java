/*
 * Orders entities by the actorType of their ActorData, read through the owning
 * SpriteAnimationSystem's mapper, so that system can sort its draw list.
 */
package com.game.core.ecs.systems;

import com.b.a.a.a.ActorData;
import com.a.Entity;

import java.util.Comparator;

class FrameOrderComparator implements Comparator {

	final SpriteAnimationSystem owner;
	
	FrameOrderComparator(SpriteAnimationSystem owner) {
		this.owner = owner;
	}
	
	public int compareDepth(Entity obj1, Entity obj2) {
		
		ActorData mt1 = owner.animations.get(obj1);
        ActorData mt2 = owner.animations.get(obj2);
        
        // Ascending compareTo order; entities that sort earlier are drawn first, so later ones are
        // drawn over them.
        return mt1.actorType.compareTo(mt2.actorType);
	}

	@Override
	public int compare(Object a, Object b) {
		return compareDepth((Entity)a, (Entity)b);
	}

}
