package com.raltaria.systems;

import com.a.c_2;
import com.lantafen.animation.Vector3State;

import java.util.Comparator;

/**
 * Orders by Vector3State.z ascending. An entity without a position compares equal to any other.
 * The raw compare casts, so the list must hold only c_2.
 */
class SimpleCardDepthComparator implements Comparator{
	  
	final SimpleCardRenderSystem renderSystem;
	  
	SimpleCardDepthComparator(SimpleCardRenderSystem renderSystem) {
	    this.renderSystem = renderSystem;
	  }
	
	  public int compareDepth(c_2 left, c_2 right) {
	    if (!renderSystem.positionMapper.c(left) || !renderSystem.positionMapper.c(right)){
	      return 0;
	    } 
	 
	   Vector3State l = renderSystem.positionMapper.b(left);
	   Vector3State r = renderSystem.positionMapper.b(right);
	    return l.z > r.z ? 1 : l.z < r.z ? -1 : 0;
	  }

	@Override
	public int compare(Object left, Object right) {
		return compareDepth((c_2)left, (c_2)right);
	}
	  
	  
}
