/*
 * Counts each Delay entity's remaining seconds down by the world's frame delta, one entity per
 * processEntity call, and deletes the entity from the world once the value reaches zero or below.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.b.IteratingSystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.b.c.a.c.model.Delay;

public class ExpirySystem extends IteratingSystem {
    ComponentMapper<Delay> timers;

    public ExpirySystem() {
        super(Aspect.all(Delay.class));
    }

    @Override
    public void begin() {
        timers = world.getMapper(Delay.class);
    }

    @Override
    protected void processEntity(Entity entity) {
        if (!timers.has(entity))
            return;

        Delay delay = timers.get(entity);
        // For example, seconds 0.5 with 0.2 per pass reaches -0.1 on the third pass, and
        // entity.deleteFromWorld() is called.
        delay.seconds -= this.world.getDelta();
        if (delay.seconds <= 0) {
            entity.deleteFromWorld();
        }
    }
}
