/*
 * Counts each ScalarState value down by the frame delta and deletes its entity once the value
 * reaches zero or less.
 */
package com.raltaria.systems;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.IteratingSystem;
import com.lantafen.animation.ScalarState;

public class CountdownSystem extends IteratingSystem {

	ComponentMapper<ScalarState> timerMapper;
	
	public CountdownSystem()
	{
		super(Aspect.all(ScalarState.class));
	}

	@Override
	public void begin() {
		timerMapper = world.getMapper(ScalarState.class);
	}

	@Override
	protected void processEntity(Entity entity) {
		if(timerMapper.has(entity))
		{
			ScalarState timer = timerMapper.get(entity);
			
			timer.value -= world.getDelta();
			// Uses <= so an exact zero also deletes.
			if(timer.value <= 0.0f)
				entity.deleteFromWorld();
		}
		
	}
}
