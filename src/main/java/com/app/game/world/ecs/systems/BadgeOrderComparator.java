package com.app.game.world.ecs.systems;

import com.game.poker.core.ecs.components.PositionComponent;
import com.a.Entity;

import java.util.Comparator;

/**
 * Orders badges by ascending positionZ, so lower z is drawn first and ends up underneath.
 */
class BadgeOrderComparator
  implements Comparator<Entity>
{
  final BadgeRenderSystem system;
  
  BadgeOrderComparator(BadgeRenderSystem paramBadgeRenderSystem)
  {
    this.system = paramBadgeRenderSystem;
  }
  
  @Override
  public int compare(Entity paramEntity1, Entity paramEntity2)
  {
    int i = 0;
    // An entity without a position compares equal to any other entity.
    if ((this.system.positions.has(paramEntity1)) && (this.system.positions.has(paramEntity2)))
    {
      PositionComponent localPositionComponent1 = this.system.positions.getSafe(paramEntity1);
      PositionComponent localPositionComponent2 = this.system.positions.getSafe(paramEntity2);
      
      i = localPositionComponent1.positionZ > localPositionComponent2.positionZ ? 1 : localPositionComponent1.positionZ < localPositionComponent2.positionZ ? -1 : 0;
    }
    return i;
  }
}
