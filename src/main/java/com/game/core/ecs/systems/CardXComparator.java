/*
 * Orders entities by ascending tintRed, the x coordinate that CardDragSystem hit-tests, read
 * through that system's positions mapper. CardDragSystem uses it to restack cards left to right
 * once they stop moving.
 */
package com.game.core.ecs.systems;

import com.a.Entity;
import com.b.a.a.a.TintData;

import java.util.Comparator;

class CardXComparator implements Comparator {
    final CardDragSystem owner;

    CardXComparator(CardDragSystem system) {
        this.owner = system;
    }

    public int compareX(Entity first, Entity second) {
        // An entity lacking the component compares equal to any other, so the stable sort keeps it
        // where it was.
        int result = 0;
        if (this.owner.positions.has(first) && this.owner.positions.has(second)) {
            TintData firstPosition = this.owner.positions.getSafe(first);
            TintData secondPosition = this.owner.positions.getSafe(second);
            if (firstPosition.tintRed > secondPosition.tintRed) {
                result = 1;
            } else if (firstPosition.tintRed < secondPosition.tintRed) {
                result = -1;
            }
        }

        return result;
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareX((Entity) first, (Entity) second);
    }
}
