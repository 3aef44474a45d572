package com.raltaria.systems;

import com.a.Entity;
import com.lantafen.animation.Vector3State;

import java.util.Comparator;

/**
 * Orders by Vector3State.z ascending. An entity without a position compares equal to any other.
 * The raw compare casts, so the list must hold only Entity.
 */
class SimpleCardDepthComparator implements Comparator{
	  
	final SimpleCardRenderSystem renderSystem;
	  
	SimpleCardDepthComparator(SimpleCardRenderSystem renderSystem) {
	    this.renderSystem = renderSystem;
	  }
	
	  public int compareDepth(Entity left, Entity right) {
	    if (!renderSystem.positionMapper.has(left) || !renderSystem.positionMapper.has(right)){
	      return 0;
	    } 
	 
	   Vector3State l = renderSystem.positionMapper.getSafe(left);
	   Vector3State r = renderSystem.positionMapper.getSafe(right);
	    return l.z > r.z ? 1 : l.z < r.z ? -1 : 0;
	  }

	@Override
	public int compare(Object left, Object right) {
		return compareDepth((Entity)left, (Entity)right);
	}
	  
	  
}
