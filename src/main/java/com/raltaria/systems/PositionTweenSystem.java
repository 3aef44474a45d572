/*
 * Advances position tweens in Keyframes slots 0 and 1, writing eased values into Vector3State x
 * and y each frame. Each slot waits out its delay, eases from its start by its change over its
 * duration, then zeroes its fields. CardHandSystem treats zero slot 0 and 1 velocities on all
 * cards as motion having stopped.
 */
package com.raltaria.systems;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.IteratingSystem;
import com.app.core.util.Easing;
import com.lantafen.animation.EasingType;
import com.lantafen.animation.Keyframes;
import com.lantafen.animation.Vector3State;

public class PositionTweenSystem extends IteratingSystem {

	ComponentMapper<Vector3State> positionMapper;
	ComponentMapper<Keyframes> tweenMapper;
	
	public PositionTweenSystem()
	{
		super(Aspect.all(Vector3State.class, Keyframes.class));
	}

	@Override
	public void begin()
	{
		tweenMapper = world.getMapper(Keyframes.class);
		positionMapper = world.getMapper(Vector3State.class);
	}

	@Override
	protected void processEntity(Entity entity)
	{
		if(tweenMapper.has(entity) && positionMapper.has(entity))
		{
			Vector3State position = positionMapper.getSafe(entity);
			Keyframes option = tweenMapper.getSafe(entity);
			
			// A zero change marks slot 0 idle, so x is left untouched.
			if(option.velocities[0] != 0.0f)
			{
				// Elapsed time in positions includes the delay in times, so x is only written
				// after the delay.
				option.positions[0] += world.getDelta();
				if(option.positions[0] >= option.times[0])
				{
					// Clamping to delay plus duration makes the final frame land on start plus
					// change; e.g. delay 0, duration 0.1 and elapsed 0.12 clamp to 0.1.
					if(option.positions[0] > option.times[0] + option.offsets[0])
						option.positions[0] = option.times[0] + option.offsets[0];
					position.x = computeEase(option.keyframes[0],option.positions[0] - option.times[0],
							option.values[0],option.velocities[0],option.offsets[0]);
					// Zeroing every field returns the slot to idle and ends the motion
					// CardHandSystem is waiting on.
					if(option.positions[0] >= option.times[0] + option.offsets[0])
					{
						option.times[0] = 0.0f;
						option.positions[0] = 0.0f;
						option.values[0] = 0.0f;
						option.velocities[0] = 0.0f;
						option.offsets[0] = 0.0f;
					}
				}
			}
			
			// Slot 1 does the same for y independently, so x and y may use different timings and
			// easings.
			if(option.velocities[1] != 0.0f)
			{
				option.positions[1] += world.getDelta();
				if(option.positions[1] >= option.times[1])
				{
					if(option.positions[1] > option.times[1] + option.offsets[1])
						option.positions[1] = option.times[1] + option.offsets[1];
					position.y = computeEase(option.keyframes[1],option.positions[1] - option.times[1],
							option.values[1],option.velocities[1],option.offsets[1]);
					if(option.positions[1] >= option.times[1] + option.offsets[1])
					{
						option.times[1] = 0.0f;
						option.positions[1] = 0.0f;
						option.values[1] = 0.0f;
						option.velocities[1] = 0.0f;
						option.offsets[1] = 0.0f;
					}
				}
			}
		}
	}
	/**
	 * Same dispatch as in FloatTweenSystem: t is elapsed time, b the start, c the change and d the
	 * duration; a type with no case yields 0.
	 */
	private float computeEase(EasingType keyframe, float t, float b, float c, float d)
	{
		float retVal = 0;
		
		switch(keyframe)
		{
			//Linear
			case Linear:
				retVal = Easing.linear(t,b,c,d);
			break;
			//Quadratic
			case EaseInQuad:
				retVal = Easing.quadIn(t, b, c, d);
			break;
			case EaseOutQuad:
				retVal = Easing.quadOut(t, b, c, d);
			break;
			case EaseInOutQuad:
				retVal = Easing.quadInOut(t, b, c, d);
			break;
			//Cubic
			case EaseInCubic:
				retVal = Easing.cubicIn(t, b, c, d);
			break;
			case EaseOutCubic:
				retVal = Easing.cubicOut(t, b, c, d);
			break;
			case EaseInOutCubic:
				retVal = Easing.cubicInOut(t, b, c, d);
			break;
			//Quartic
			case EaseInQuart:
				retVal = Easing.quartIn(t, b, c, d);
			break;
			case EaseOutQuart:
				retVal = Easing.quartOut(t, b, c, d);
			break;
			case EaseInOutQuart:
				retVal = Easing.quartInOut(t, b, c, d);
			break;
			//Back
			case EaseOutBack:
				retVal = Easing.backOut(t, b, c, d);
			break;
			//Elastic
			case EaseInElastic:
				retVal = Easing.elasticIn(t, b, c, d);
			break;
			case EaseOutElastic:
				retVal = Easing.elasticOut(t, b, c, d);
			break;
			case EaseInOutElastic:
				retVal = Easing.elasticInOut(t, b, c, d);
			break;
		}
		
		return retVal;
	}
}
