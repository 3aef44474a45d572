/*
 * Runs a single-value tween kept in Keyframes slot 2 and writes the eased result into
 * DealTween.scaleX each frame. The slot holds the delay in times, elapsed time in positions, the
 * start in values, the change in velocities and the duration in offsets; once the tween finishes,
 * all five are zeroed.
 */
package com.raltaria.systems;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.IteratingSystem;
import com.app.core.util.Easing;
import com.lantafen.animation.DealTween;
import com.lantafen.animation.EasingType;
import com.lantafen.animation.Keyframes;

public class FloatTweenSystem extends IteratingSystem {

	ComponentMapper<Keyframes> tweenMapper;
	ComponentMapper<DealTween> valueMapper;

	public FloatTweenSystem()
	{
		super(Aspect.all(DealTween.class, Keyframes.class));
	}

	@Override
	public void begin()
	{
		valueMapper = world.getMapper(DealTween.class);
		tweenMapper = world.getMapper(Keyframes.class);
	}

	@Override
	protected void processEntity(Entity entity)
	{
		if(tweenMapper.has(entity) && valueMapper.has(entity))
		{
			DealTween tween = valueMapper.get(entity);
			Keyframes option = tweenMapper.get(entity);
			
			// A zero change means the slot is idle, so an entity with no pending scale tween is
			// skipped.
			if(option.velocities[2] != 0.0f)
			{
				option.positions[2] += world.getDelta();
				// Nothing is written during the delay; e.g. with delay 0.2 and duration 0.5,
				// scaleX is first written once elapsed reaches 0.2 and the tween finishes at 0.7.
				if(option.positions[2] >= option.times[2])
				{
					// Clamping keeps t from passing the duration, so the last write is the end
					// value instead of an overshoot.
					if(option.positions[2] > option.times[2] + option.offsets[2])
						option.positions[2] = option.times[2] + option.offsets[2];
					tween.scaleX = computeEase(option.keyframes[2],option.positions[2] - option.times[2],
							option.values[2],option.velocities[2],option.offsets[2]);
					// Zeroing all fields stops further updates until new tween values are set.
					if(option.positions[2] >= option.times[2] + option.offsets[2])
					{
						option.times[2] = 0.0f;
						option.positions[2] = 0.0f;
						option.values[2] = 0.0f;
						option.velocities[2] = 0.0f;
						option.offsets[2] = 0.0f;
					}
				}
			}
		}
	}
	/**
	 * Dispatches on the easing type with t as elapsed time, b as start, c as change and d as
	 * duration; types without a case return 0.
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
