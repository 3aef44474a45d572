package com.game.core.ecs.systems;

import com.a.b.a_2;
import com.a.b_2;
import com.a.c_2;
import com.b.a.a.a.CaptionData;
import com.game.engine.entity.components.Easing;
import com.b.a.a.a.TweenData;
import com.game.engine.util.EasingFunctions;

/**
 * Animates CaptionData.scaleY through tween channel 2. Per channel, xKeys is the start time,
 * alphaKeys the duration, yKeys the start value and scaleKeys the change.
 */
public class FadeTweenSystem extends a_2
{
	b_2<CaptionData> textComponents;
	b_2<TweenData> tweenComponents;
	
	@SuppressWarnings("unchecked")
	public FadeTweenSystem()
	{
		super(com.a.e.b(CaptionData.class, TweenData.class));
	}
	
	/**
	 * An Easing with no case returns 0. A null ease throws NullPointerException.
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
		textComponents = b_3.c(CaptionData.class);
		tweenComponents = b_3.c(TweenData.class);
	}
	
	@Override
	protected void f(c_2 e)
	{
		if (tweenComponents.c(e))
		{
			if (textComponents.c(e))
			{
				CaptionData txt = textComponents.a(e);
				TweenData tween = tweenComponents.a(e);
				// A change of zero marks the channel idle. A tween whose target equals its start
				// therefore never runs.
				if (tween.scaleKeys[2] != 0)
				{
					tween.timeKeys[2] += this.b_3.d();
					if (tween.timeKeys[2] >= tween.xKeys[2])
					{
						// Clamping makes the last frame land exactly on yKeys+scaleKeys. With
						// start 0.5, duration 1 and time 1.7, elapsed is held at 1.
						if (tween.timeKeys[2] > tween.alphaKeys[2] + tween.xKeys[2])
						{
							tween.timeKeys[2] = tween.alphaKeys[2] + tween.xKeys[2];
						}
						txt.scaleY = applyEasing(tween.easings[2], tween.timeKeys[2] - tween.xKeys[2],
											tween.yKeys[2], tween.scaleKeys[2], tween.alphaKeys[2]);
						
						// Zeroing every key stops the channel and leaves scaleY at its final
						// value.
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
