/*
 * Orders entities by the positionZ of their Position, read through the owning
 * AnimatedSpriteSystem's mapper, so an ascending sort puts lower z first; the untyped compare
 * casts both arguments to Entity and calls compareDepth.
 */
package com.b.c.a.c.effects;

import com.a.Entity;
import com.b.c.a.c.model.Position;

import java.util.Comparator;

class AnimatedSpriteComparator implements Comparator {
    final AnimatedSpriteSystem system;

    AnimatedSpriteComparator(AnimatedSpriteSystem system) {
        this.system = system;
    }

    public int compareDepth(Entity first, Entity second) {
        // An entity without a Position ties with every other entity.
        if (!system.positions.has(first) || !system.positions.has(second))
            return 0;

        Position firstPosition = system.positions.getSafe(first);
        Position secondPosition = system.positions.getSafe(second);
        return firstPosition.positionZ > secondPosition.positionZ ? 1 : (firstPosition.positionZ < secondPosition.positionZ ? -1 : 0);
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareDepth((Entity) first, (Entity) second);
    }
}
