/*
 * Orders entities by ascending tintRed, the x position ChoiceController lays them out by; two
 * entities compare equal when either lacks TintData in the controller's mapper, so it can only be
 * used once the controller has set up its mappers.
 */
package com.game.core.ecs.systems;

import com.a.Entity;
import com.b.a.a.a.TintData;

import java.util.Comparator;

class ChoiceOrderComparator implements Comparator {

    final ChoiceController controller;

    ChoiceOrderComparator(ChoiceController controller) {
        this.controller = controller;
    }

    public int comparePositionX(Entity entity, Entity other) {
        int r = 0;
        if (controller.positions.has(entity) && controller.positions.has(other)) {
            TintData tempPosition = controller.positions.getSafe(entity);
            TintData tempOtherPosition = controller.positions.getSafe(other);
            // Explicit comparisons return 1, -1 or 0, so equal x values keep their relative order
            // under Collections.sort.
            r = tempPosition.tintRed > tempOtherPosition.tintRed ? 1 : tempPosition.tintRed < tempOtherPosition.tintRed ? -1 : 0;
        }
        return r;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return comparePositionX((Entity)o1, (Entity)o2);
    }
}
