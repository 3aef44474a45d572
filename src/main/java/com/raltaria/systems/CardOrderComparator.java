package com.raltaria.systems;

import com.a.c_2;
import com.lantafen.animation.Vector3State;

import java.util.Comparator;

// Orders by y, then by x.
class CardOrderComparator implements Comparator<c_2> {

    final CardOrderSystem owner;

    CardOrderComparator(CardOrderSystem owner) {
        this.owner = owner;
    }
    /**
     * Uses exact float comparison. An entity without Vector3State compares equal to any other, and
     * since Collections.sort is stable, equal entities keep their list order.
     */
    public int compareEntities(c_2 o1, c_2 o2) {
        if(owner.orderMapper.c(o1)
                && owner.orderMapper.c(o2)) {
            Vector3State a1 = owner.orderMapper.b(o1);
            Vector3State a2 = owner.orderMapper.b(o2);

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
    public int compare(c_2 o1, c_2 o2) {
        return compareEntities(o1, o2);
    }
}
