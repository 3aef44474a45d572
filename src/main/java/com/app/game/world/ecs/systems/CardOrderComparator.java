/*
 * Sorts entities by the depth in their position component so the card render system draws lower
 * cards before higher ones.
 */
package com.app.game.world.ecs.systems;

import com.game.poker.core.ecs.components.PositionComponent;
import com.a.Entity;

import java.util.Comparator;

class CardOrderComparator
  implements Comparator<Entity>
{
  final CardRenderSystem system;
  
  CardOrderComparator(CardRenderSystem system)
  {
    this.system = system;
  }
  
  @Override
  public int compare(Entity first, Entity second)
  {
    int i = 0;
    // A pair where either side has no position compares as equal.
    if ((this.system.positions.has(first)) && (this.system.positions.has(second)))
    {
      PositionComponent firstPosition = this.system.positions.getSafe(first);
      PositionComponent secondPosition = this.system.positions.getSafe(second);
      
      // With depths 2 and 5 the result is -1, so the depth 2 card comes first in the list and is
      // drawn beneath.
      i = firstPosition.positionZ > secondPosition.positionZ ? 1 : firstPosition.positionZ < secondPosition.positionZ ? -1 : 0;
    }
    return i;
  }
}
