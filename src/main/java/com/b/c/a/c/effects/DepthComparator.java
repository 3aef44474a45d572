/*
 * Orders entities by the Z of their Position, lowest first, reading components through the render
 * system's mapper, so that mapper must be loaded before any sort runs.
 */
package com.b.c.a.c.effects;

import com.a.Entity;
import com.b.c.a.c.model.Position;

import java.util.Comparator;

class DepthComparator implements Comparator
{
	final SpriteRenderSystem renderSystem;
	
	DepthComparator( SpriteRenderSystem system )
    {
        this.renderSystem = system;
    }
    
        public int compareDepth(Entity e1, Entity e2)
        {
            int i = 0;
            
            // If either entity lacks a Position the pair counts as equal, which leaves their order
            // to the sort.
            if ((this.renderSystem.transformMapper.has(e1)) && (this.renderSystem.transformMapper.has(e2)))
            {
                Position p1 = (Position)this.renderSystem.transformMapper.getSafe(e1);
                Position p2 = (Position)this.renderSystem.transformMapper.getSafe(e2);
                if (p1.positionZ > p2.positionZ)
                {
                    i = 1;
                }
                else if (p1.positionZ < p2.positionZ)
                {
                    i = -1;
                }
            }
            return i;
        }

		@Override
		public int compare(Object o1, Object o2)
		{
			// The raw Comparator receives Objects; passing anything but an Entity throws
			// ClassCastException.
			return compareDepth((Entity)o1,(Entity)o2);
		}
}
