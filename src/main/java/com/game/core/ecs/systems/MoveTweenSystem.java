package com.game.core.ecs.systems;

import com.a.b.a_2;
import com.a.b_2;
import com.a.c_2;
import com.game.engine.entity.components.Easing;
import com.b.a.a.a.TintData;
import com.b.a.a.a.TweenData;
import com.game.engine.util.EasingFunctions;

/**
 * Channel 0 drives tintRed and channel 1 drives tintGreen. Each has its own start time and
 * duration, laid out as in FadeTweenSystem.
 */
public class MoveTweenSystem extends a_2
{
	b_2<TweenData> tweenComponents;
	b_2<TintData> positionComponents;
	
	@SuppressWarnings("unchecked")
	public MoveTweenSystem()
	{
		super(com.a.e.b(TintData.class, TweenData.class));
	}
	
	/**
	 * Same mapping as FadeTweenSystem. An Easing with no case yields 0, and a null ease throws.
	 */
	private float applyEasing(Easing ease, float time, float beg, float change, float duration)
	{
		float out_val = 0;
		switch (ease)
		{
		case EaseInQuad: out_val = EasingFunctions.quadIn(time, beg, change, duration); break;
		case EaseOutQuad: out_val = EasingFunctions.quadOut(time, beg, change, duration); break;
		case EaseInOutQuad: out_val = EasingFunctions.quadInOut(time, beg, change, duration); break;
		case EaseInCubic: out_val = EasingFunctions.cubicIn(time, beg, change, duration); break;
		case EaseOutCubic: out_val = EasingFunctions.cubicOut(time, beg, change, duration); break;
		case EaseInOutCubic: out_val = EasingFunctions.cubicInOut(time, beg, change, duration); break;
		case EaseInQuart: out_val = EasingFunctions.quartIn(time, beg, change, duration); break;
		case EaseOutQuart: out_val = EasingFunctions.quartOut(time, beg, change, duration); break;
		case EaseInOutQuart: out_val = EasingFunctions.quartInOut(time, beg, change, duration); break;
		case EaseOutBack: out_val = EasingFunctions.backOut(time, beg, change, duration); break;
		case EaseInElastic: out_val = EasingFunctions.elasticIn(time, beg, change, duration); break;
		case EaseOutElastic: out_val = EasingFunctions.elasticOut(time, beg, change, duration); break;
		case EaseInOutElastic: out_val = EasingFunctions.elasticInOut(time, beg, change, duration); break;
		case Linear: out_val = EasingFunctions.linear(time, beg, change, duration); break;
		}
		return out_val;
	}
	
	@Override
	public void e()
	{
		tweenComponents = b_3.c(TweenData.class);
		positionComponents = b_3.c(TintData.class);
	}
	
	@Override
	protected void f(c_2 e)
	{
		if (tweenComponents.c(e))
		{
			if (positionComponents.c(e))
			{
				TintData pos = positionComponents.a(e);
				TweenData tween = tweenComponents.a(e);
				// Zero change means idle. Time still accumulates before the start time, so xKeys
				// acts as a delay measured from when the tween was set.
				if (tween.scaleKeys[0] != 0)
				{
					tween.timeKeys[0] += this.b_3.d();
					if (tween.timeKeys[0] >= tween.xKeys[0])
					{
						if (tween.timeKeys[0] > tween.alphaKeys[0] + tween.xKeys[0])
						{
							// Clamped so the final frame evaluates at the full duration and
							// reaches yKeys+scaleKeys exactly.
							tween.timeKeys[0] = tween.alphaKeys[0] + tween.xKeys[0];
						}
		
						pos.tintRed = applyEasing(tween.easings[0], tween.timeKeys[0] - tween.xKeys[0],
											tween.yKeys[0], tween.scaleKeys[0], tween.alphaKeys[0]);
						// Reset only after the end value is written, so the entity rests at its
						// target.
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
				// Independent of channel 0, so x and y tweens may differ in delay, duration and
				// easing.
				if (tween.scaleKeys[1] != 0)
				{
					tween.timeKeys[1] += this.b_3.d();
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
