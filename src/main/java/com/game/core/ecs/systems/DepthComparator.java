/*
 * Orders entities by the category of their SpriteData, read through the owning
 * SpriteRenderSystem's mapper, so its sorted list draws smaller categories first; equal categories
 * compare as zero.
 */
package com.game.core.ecs.systems;

import com.a.Entity;
import com.b.a.a.a.SpriteData;

import java.util.Comparator;

class DepthComparator implements Comparator
{
	final SpriteRenderSystem system;
	DepthComparator(SpriteRenderSystem sys)
	{
		system = sys;
	}
	public int compareEntities(Entity e1, Entity e2)
	{
		SpriteData s1 = system.spriteComponents.get(e1);
		SpriteData s2 = system.spriteComponents.get(e2);
		
		int result = s1.category.compareTo(s2.category);
		
		return result;
	}

	@Override
	public int compare(Object arg0, Object arg1)
	{
		return compareEntities((Entity)arg0, (Entity)arg1);
	}
}
