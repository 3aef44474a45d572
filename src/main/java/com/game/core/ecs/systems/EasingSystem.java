/*
 * Advances one eased value for each entity that has both ActorData and TweenData and writes the
 * result into the actor's scaleX. Only slot 2 of the TweenData key arrays is used. Elapsed time in
 * timeKeys[2] grows by the world delta, but nothing is written until it passes xKeys[2]. From then
 * the chosen easing runs until xKeys[2] + alphaKeys[2] is reached, and then the slot is zeroed.
 */
package com.game.core.ecs.systems;

import com.b.a.a.a.ActorData;
import com.b.a.a.a.Easing;
import com.b.a.a.a.TweenData;
import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.IteratingSystem;

public class EasingSystem extends IteratingSystem {

	@SuppressWarnings("unchecked")
	ComponentMapper<ActorData> animations;
	
	@SuppressWarnings("unchecked")
	ComponentMapper<TweenData> tweens;
	
	public EasingSystem() {
		super(Aspect.all(ActorData.class, TweenData.class));
	}


	/**
	 * Dispatches to the matching com.app.core.util.Easing function and passes all four arguments
	 * through in order; an easing with no case here returns 0.
	 */
	private float applyEase(Easing easing, final float t, final float b, final float c, final float d)
	{
		float val = 0;
		
		switch (easing) {
		
			case EaseInQuad: { val = com.app.core.util.Easing.quadIn(t, b, c, d);  break; }
			case EaseOutQuad: { val = com.app.core.util.Easing.quadOut(t, b, c, d);  break; }
			case EaseInOutQuad: { val = com.app.core.util.Easing.quadInOut(t, b, c, d);  break; }
			
			case EaseInCubic: { val = com.app.core.util.Easing.cubicIn(t, b, c, d);  break; }
			case EaseOutCubic: { val = com.app.core.util.Easing.cubicOut(t, b, c, d);  break; }
			case EaseInOutCubic: { val = com.app.core.util.Easing.cubicInOut(t, b, c, d); break; }
			
			case EaseInQuart: { val = com.app.core.util.Easing.quartIn(t, b, c, d); break; }
			case EaseOutQuart: { val = com.app.core.util.Easing.quartOut(t, b, c, d); break; }
			case EaseInOutQuart: { val = com.app.core.util.Easing.quartInOut(t, b, c, d); break; }
					
			case EaseOutBack: { val = com.app.core.util.Easing.backOut(t, b, c, d); break; }
			
			case EaseInElastic: { val = com.app.core.util.Easing.elasticIn(t, b, c, d); break; }
			case EaseOutElastic: { val = com.app.core.util.Easing.elasticOut(t, b, c, d); break; }
					
			case EaseInOutElastic: { val = com.app.core.util.Easing.elasticInOut(t, b, c, d);  break; }
					
			case Linear: { val = com.app.core.util.Easing.linear(t, b, c, d); break; }
		}
		
		return val;
	}

	@Override
	public void begin() {
		// Mappers are fetched from the world here, before processEntity reads through them.
		animations = world.getMapper(ActorData.class);
		tweens = world.getMapper(TweenData.class);
	}

	@Override
	protected void processEntity(Entity iterated) {
		
		if(tweens.has(iterated) && animations.has(iterated)) {
			ActorData anim = animations.get(iterated);
			TweenData tween = tweens.get(iterated);
					
			// A zero scaleKeys[2] marks the slot as idle, which is also the state the reset below
			// leaves behind.
			if(tween.scaleKeys[2] != 0.0f) {
				tween.timeKeys[2] += world.getDelta();
					
				if(tween.timeKeys[2] >= tween.xKeys[2]) {
					
						// Clamps elapsed time to the end, so the last call gets exactly the full
						// duration.
						if(tween.timeKeys[2] > tween.alphaKeys[2] + tween.xKeys[2]) {
							tween.timeKeys[2] = tween.alphaKeys[2] + tween.xKeys[2];
					}
					
					// Worked case: with xKeys 0.5 and alphaKeys 1.0, an elapsed 1.7 is clamped to
					// 1.5, so the easing gets 1.0 first, then yKeys[2] and scaleKeys[2], then 1.0.
					float result = applyEase(tween.easings[2], tween.timeKeys[2] - tween.xKeys[2], tween.yKeys[2], tween.scaleKeys[2], tween.alphaKeys[2]);
					anim.scaleX = result;

					// Once finished, all five keys return to 0, so the tween stops and scaleX
					// keeps its last value.
					if(tween.timeKeys[2] >= tween.alphaKeys[2] + tween.xKeys[2]) {
						tween.xKeys[2] = tween.timeKeys[2] = tween.yKeys[2] = tween.scaleKeys[2] = tween.alphaKeys[2] = 0.0f;
					}		
				}
			}
			
		}
	}
}
