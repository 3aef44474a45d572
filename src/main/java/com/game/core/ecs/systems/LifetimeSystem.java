/*
 * Counts each entity's DelayData.delay down by the world's frame delta and deletes the entity from
 * the world once the value reaches zero or below. A delay already at zero or less removes the
 * entity on its next processed frame.
 */
package com.game.core.ecs.systems;

import com.a.ComponentMapper;
import com.a.Entity;
import com.a.Aspect;
import com.a.b.IteratingSystem;
import com.b.a.a.a.DelayData;

public class LifetimeSystem extends IteratingSystem {
    ComponentMapper<DelayData> lifetimes;

    public LifetimeSystem() {
        super(Aspect.all(DelayData.class));
    }

    @Override
    public void begin() {
        lifetimes = world.getMapper(DelayData.class);
    }

    @Override
    protected void processEntity(Entity element) {
        if (lifetimes.has(element)) {
            DelayData ld = lifetimes.get(element);
            ld.delay -= world.getDelta();
            if (ld.delay <= 0) {
                element.deleteFromWorld();
            }
        }
    }
}
