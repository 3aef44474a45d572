/*
 * Orders card entities by the Vector3State read through CardOrderSystem's orderMapper, so that
 * system's begin must have set the mapper before any sort.
 */
package com.raltaria.systems;

import com.a.Entity;
import com.lantafen.animation.Vector3State;

import java.util.Comparator;

// Orders by y, then by x.
class CardOrderComparator implements Comparator<Entity> {

    final CardOrderSystem owner;

    CardOrderComparator(CardOrderSystem owner) {
        this.owner = owner;
    }
    /**
     * If either entity lacks Vector3State, the pair counts as equal and the method returns 0.
     */
    public int compareEntities(Entity o1, Entity o2) {
        if(owner.orderMapper.has(o1)
                && owner.orderMapper.has(o2)) {
            Vector3State a1 = owner.orderMapper.getSafe(o1);
            Vector3State a2 = owner.orderMapper.getSafe(o2);

            if (a1.y > a2.y) {
                return 1;
            } else if (a1.y < a2.y) {
                return -1;
            } else {
                if (a1.x > a2.x) {
                    return 1;
                } else if (a1.x < a2.x) {
                    return -1;
                } else {
                    return 0;
                }
            }
        }
        return 0;
    }
    public int compare(Entity o1, Entity o2) {
        return compareEntities(o1, o2);
    }
}
