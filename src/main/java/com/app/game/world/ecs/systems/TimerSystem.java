/*
 * Counts down each entity's delay by the world delta and deletes the entity from the world once
 * the delay reaches zero or below.
 */
package com.app.game.world.ecs.systems;

import com.game.poker.core.ecs.components.DelayComponent;
import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.IteratingSystem;

public class TimerSystem
  extends IteratingSystem
{
  ComponentMapper<DelayComponent> timers;
  
  public TimerSystem()
  {
    super(Aspect.all(DelayComponent.class));
  }
  
  @Override
  public void begin()
  {
    this.timers = this.world.getMapper(DelayComponent.class);
  }
  
  @Override
  protected void processEntity(Entity entity)
  {
    if (this.timers.has(entity))
    {
      DelayComponent timer = this.timers.get(entity);
      timer.delay -= this.world.getDelta();
      // A delay of 1.0 with a delta of 0.25 reaches 0 on the fourth pass, which deletes the
      // entity.
      if (timer.delay <= 0.0F) {
        entity.deleteFromWorld();
      }
    }
  }
}
