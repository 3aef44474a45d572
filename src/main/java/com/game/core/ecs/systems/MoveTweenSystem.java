/*
 * Runs tween channels 0 and 1 of TweenData into TintData.tintRed and tintGreen, which the render
 * systems use as the draw x and y. Each active channel, marked by a nonzero scaleKeys, adds the
 * world delta to its timeKeys clock. Nothing changes until the start delay in xKeys passes. The
 * clock is then clamped to delay plus duration, and the value eases from yKeys by scaleKeys over
 * alphaKeys seconds. At the end all five slots of the channel are reset to zero.
 */
package com.game.core.ecs.systems;

import com.a.Aspect;
import com.a.b.IteratingSystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.b.a.a.a.Easing;
import com.b.a.a.a.TintData;
import com.b.a.a.a.TweenData;

public class MoveTweenSystem extends IteratingSystem
{
	ComponentMapper<TweenData> tweenComponents;
	/**
	 * Despite the type name, TintData holds the position here: tintRed is x and tintGreen is y.
	 */
	ComponentMapper<TintData> positionComponents;
	
	@SuppressWarnings("unchecked")
	public MoveTweenSystem()
	{
		super(Aspect.all(TintData.class, TweenData.class));
	}
	
	/**
	 * Same dispatch as FadeTweenSystem's copy; a constant without a case yields 0, which would
	 * move the coordinate to zero.
	 */
	private float applyEasing(Easing ease, float time, float beg, float change, float duration)
	{
		float out_val = 0;
		switch (ease)
		{
		case EaseInQuad: out_val = com.app.core.util.Easing.quadIn(time, beg, change, duration); break;
		case EaseOutQuad: out_val = com.app.core.util.Easing.quadOut(time, beg, change, duration); break;
		case EaseInOutQuad: out_val = com.app.core.util.Easing.quadInOut(time, beg, change, duration); break;
		case EaseInCubic: out_val = com.app.core.util.Easing.cubicIn(time, beg, change, duration); break;
		case EaseOutCubic: out_val = com.app.core.util.Easing.cubicOut(time, beg, change, duration); break;
		case EaseInOutCubic: out_val = com.app.core.util.Easing.cubicInOut(time, beg, change, duration); break;
		case EaseInQuart: out_val = com.app.core.util.Easing.quartIn(time, beg, change, duration); break;
		case EaseOutQuart: out_val = com.app.core.util.Easing.quartOut(time, beg, change, duration); break;
		case EaseInOutQuart: out_val = com.app.core.util.Easing.quartInOut(time, beg, change, duration); break;
		case EaseOutBack: out_val = com.app.core.util.Easing.backOut(time, beg, change, duration); break;
		case EaseInElastic: out_val = com.app.core.util.Easing.elasticIn(time, beg, change, duration); break;
		case EaseOutElastic: out_val = com.app.core.util.Easing.elasticOut(time, beg, change, duration); break;
		case EaseInOutElastic: out_val = com.app.core.util.Easing.elasticInOut(time, beg, change, duration); break;
		case Linear: out_val = com.app.core.util.Easing.linear(time, beg, change, duration); break;
		}
		return out_val;
	}
	
	@Override
	public void begin()
	{
		tweenComponents = world.getMapper(TweenData.class);
		positionComponents = world.getMapper(TintData.class);
	}
	
	@Override
	protected void processEntity(Entity e)
	{
		if (tweenComponents.has(e))
		{
			if (positionComponents.has(e))
			{
				TintData pos = positionComponents.get(e);
				TweenData tween = tweenComponents.get(e);
				if (tween.scaleKeys[0] != 0)
				{
					tween.timeKeys[0] += this.world.getDelta();
					// Until the delay in xKeys passes only the clock advances, so tintRed keeps
					// its current value.
					if (tween.timeKeys[0] >= tween.xKeys[0])
					{
						if (tween.timeKeys[0] > tween.alphaKeys[0] + tween.xKeys[0])
						{
							tween.timeKeys[0] = tween.alphaKeys[0] + tween.xKeys[0];
						}
		
						// Example: xKeys 0.2, alphaKeys 0.5, yKeys 100, scaleKeys 50 and a clock
						// of 0.45 give elapsed 0.25 of 0.5, halfway on the path from 100 toward
						// 150.
						pos.tintRed = applyEasing(tween.easings[0], tween.timeKeys[0] - tween.xKeys[0],
											tween.yKeys[0], tween.scaleKeys[0], tween.alphaKeys[0]);
						// Zeroing scaleKeys makes the channel idle, so the final x is left in
						// place on later passes.
						if (tween.timeKeys[0] >= tween.alphaKeys[0] + tween.xKeys[0])
						{
							tween.xKeys[0] = 0;
							tween.timeKeys[0] = 0;
							tween.yKeys[0] = 0;
							tween.scaleKeys[0] = 0;
							tween.alphaKeys[0] = 0;
						}
					}
				}
				// Channel 1 is handled independently, so x and y may run with different delays,
				// durations and easings, or only one of them at a time.
				if (tween.scaleKeys[1] != 0)
				{
					tween.timeKeys[1] += this.world.getDelta();
					if (tween.timeKeys[1] >= tween.xKeys[1])
					{
						if (tween.timeKeys[1] > tween.alphaKeys[1] + tween.xKeys[1])
						{
							tween.timeKeys[1] = tween.alphaKeys[1] + tween.xKeys[1];
						}
						pos.tintGreen = applyEasing(tween.easings[1], tween.timeKeys[1] - tween.xKeys[1],
											tween.yKeys[1], tween.scaleKeys[1], tween.alphaKeys[1]);
						if (tween.timeKeys[1] >= tween.alphaKeys[1] + tween.xKeys[1])
						{
							tween.xKeys[1] = 0;
							tween.timeKeys[1] = 0;
							tween.yKeys[1] = 0;
							tween.scaleKeys[1] = 0;
							tween.alphaKeys[1] = 0;
						}
					}
				}
			}
		}
	}
}
