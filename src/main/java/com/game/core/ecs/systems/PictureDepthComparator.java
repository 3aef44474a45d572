/*
 * Orders picture entities for drawing by ascending tintBlue, read through the owning
 * PictureRenderSystem's positions mapper, so entities with higher values are drawn later and
 * appear on top.
 */
package com.game.core.ecs.systems;

import com.a.Entity;
import com.b.a.a.a.TintData;

import java.util.Comparator;

class PictureDepthComparator implements Comparator {
    final PictureRenderSystem owner;

    PictureDepthComparator(PictureRenderSystem system) {
        this.owner = system;
    }

    public int compareDepth(Entity first, Entity second) {
        // If either entity lacks the component, the pair compares equal and keeps its place in the
        // stable sort.
        int result = 0;
        if (this.owner.positions.has(first) && this.owner.positions.has(second)) {
            TintData firstPosition = this.owner.positions.getSafe(first);
            TintData secondPosition = this.owner.positions.getSafe(second);
            if (firstPosition.tintBlue > secondPosition.tintBlue) {
                result = 1;
            } else if (firstPosition.tintBlue < secondPosition.tintBlue) {
                result = -1;
            }
        }

        return result;
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareDepth((Entity) first, (Entity) second);
    }
}
