/*
 * Drives tween channel 2 of TweenData's parallel key arrays into CaptionData.scaleY, which
 * NumberLabelSystem uses as the label's draw alpha. The mappers are fetched in begin, which must
 * run before processEntity. Each pass an active channel adds the world delta to its clock and
 * waits out the delay in xKeys. It then eases from yKeys by the change in scaleKeys over alphaKeys
 * seconds, and clears the channel when time runs out. A zero in scaleKeys marks the channel idle.
 */
package com.game.core.ecs.systems;

import com.a.Aspect;
import com.a.b.IteratingSystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.b.a.a.a.CaptionData;
import com.b.a.a.a.Easing;
import com.b.a.a.a.TweenData;

public class FadeTweenSystem extends IteratingSystem
{
	ComponentMapper<CaptionData> textComponents;
	ComponentMapper<TweenData> tweenComponents;
	
	@SuppressWarnings("unchecked")
	public FadeTweenSystem()
	{
		super(Aspect.all(CaptionData.class, TweenData.class));
	}
	
	/**
	 * Picks the util Easing function matching the constant; each takes elapsed time, start value,
	 * change and duration. An Easing with no case returns 0, and a null ease throws
	 * NullPointerException at the switch.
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
		textComponents = world.getMapper(CaptionData.class);
		tweenComponents = world.getMapper(TweenData.class);
	}
	
	@Override
	protected void processEntity(Entity e)
	{
		if (tweenComponents.has(e))
		{
			if (textComponents.has(e))
			{
				CaptionData txt = textComponents.get(e);
				TweenData tween = tweenComponents.get(e);
				// An idle channel is skipped entirely, so its clock does not advance.
				if (tween.scaleKeys[2] != 0)
				{
					tween.timeKeys[2] += this.world.getDelta();
					if (tween.timeKeys[2] >= tween.xKeys[2])
					{
						// Clamps the clock to delay plus duration, so the eased time handed on
						// never exceeds alphaKeys.
						if (tween.timeKeys[2] > tween.alphaKeys[2] + tween.xKeys[2])
						{
							tween.timeKeys[2] = tween.alphaKeys[2] + tween.xKeys[2];
						}
						// Time is measured from the end of the delay: with xKeys 0.5, alphaKeys 1
						// and a clock of 1.0, the easing gets 0.5 of a 1-second run, starting at
						// yKeys.
						txt.scaleY = applyEasing(tween.easings[2], tween.timeKeys[2] - tween.xKeys[2],
											tween.yKeys[2], tween.scaleKeys[2], tween.alphaKeys[2]);
						
						// At the end all five slots of the channel are zeroed; scaleKeys 0 stops
						// later passes, and the last eased scaleY stays as written.
						if (tween.timeKeys[2] >= tween.alphaKeys[2] + tween.xKeys[2])
						{
							tween.xKeys[2] = 0;
							tween.timeKeys[2] = 0;
							tween.yKeys[2] = 0;
							tween.scaleKeys[2] = 0;
							tween.alphaKeys[2] = 0;
						}
					}
				}
			}
		}
	}
}
