/*
 * Orders entities by the Z value of their position component, so the sprite render system can sort
 * its draw list. It reads components through the owning system's position mapper.
 */
package com.app.game.world.ecs.systems;

import com.a.Entity;
import com.game.poker.core.ecs.components.PositionComponent;

import java.util.Comparator;

class SpriteDepthComparator implements Comparator {
   final  SpriteRenderSystem owner;

    SpriteDepthComparator(SpriteRenderSystem owner){
        this.owner = owner;
    }

    /**
     * Returns 1, -1 or 0 for higher, lower or equal Z. An entity without a position counts as
     * equal to anything, so its place after the sort depends only on the others.
     */
    public int compareDepth(Entity o1, Entity o2) {
        int result;

        if (owner.positionMapper.has(o1) && owner.positionMapper.has(o2)) {
            PositionComponent pos1 = owner.positionMapper.getSafe(o1);
            PositionComponent pos2 = owner.positionMapper.getSafe(o2);

            result = pos1.positionZ > pos2.positionZ ? 1 : (pos1.positionZ < pos2.positionZ ? -1 : 0);
        } else {
            result = 0;
        }
        return result;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareDepth((Entity) o1, (Entity) o2);
    }
}
