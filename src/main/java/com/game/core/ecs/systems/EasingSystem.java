package com.game.core.ecs.systems;

import com.b.a.a.a.ActorData;
import com.app.client.game.components.Easing;
import com.b.a.a.a.TweenData;
import com.app.client.util.EasingFunctions;
import com.ecs.Aspect;
import com.ecs.ComponentMapper;
import com.ecs.Entity;
import com.a.b.IteratingSystem;

/**
 * Tweens ActorData.scaleX, using index 2 of each TweenData key array.
 */
public class EasingSystem extends IteratingSystem {

	@SuppressWarnings("unchecked")
	ComponentMapper<ActorData> animations;
	
	@SuppressWarnings("unchecked")
	ComponentMapper<TweenData> tweens;
	
	public EasingSystem() {
		super(Aspect.getAspectForAll(ActorData.class, TweenData.class));
	}


	/**
	 * An easing with no case here returns 0.
	 */
	private float applyEase(Easing easing, final float t, final float b, final float c, final float d)
	{
		float val = 0;
		
		switch (easing) {
		
			case EaseInQuad: { val = EasingFunctions.quadIn(t, b, c, d);  break; }
			case EaseOutQuad: { val = EasingFunctions.quadOut(t, b, c, d);  break; }
			case EaseInOutQuad: { val = EasingFunctions.quadInOut(t, b, c, d);  break; }
			
			case EaseInCubic: { val = EasingFunctions.cubicIn(t, b, c, d);  break; }
			case EaseOutCubic: { val = EasingFunctions.cubicOut(t, b, c, d);  break; }
			case EaseInOutCubic: { val = EasingFunctions.cubicInOut(t, b, c, d); break; }
			
			case EaseInQuart: { val = EasingFunctions.quartIn(t, b, c, d); break; }
			case EaseOutQuart: { val = EasingFunctions.quartOut(t, b, c, d); break; }
			case EaseInOutQuart: { val = EasingFunctions.quartInOut(t, b, c, d); break; }
					
			case EaseOutBack: { val = EasingFunctions.backOut(t, b, c, d); break; }
			
			case EaseInElastic: { val = EasingFunctions.elasticIn(t, b, c, d); break; }
			case EaseOutElastic: { val = EasingFunctions.elasticOut(t, b, c, d); break; }
					
			case EaseInOutElastic: { val = EasingFunctions.elasticInOut(t, b, c, d);  break; }
					
			case Linear: { val = EasingFunctions.linear(t, b, c, d); break; }
		}
		
		return val;
	}

	@Override
	public void begin() {
		animations = world.getMapper(ActorData.class);
		tweens = world.getMapper(TweenData.class);
	}

	@Override
	protected void processEntity(Entity iterated) {
		
		if(tweens.has(iterated) && animations.has(iterated)) {
			ActorData anim = animations.get(iterated);
			TweenData tween = tweens.get(iterated);
					
			// A zero in scaleKeys[2] marks the slot as idle. The reset below restores that state
			// once a tween ends.
			if(tween.scaleKeys[2] != 0.0f) {
				tween.timeKeys[2] += world.getDelta();
					
				// xKeys[2] acts as a start delay: nothing is applied until the accumulated time
				// reaches it.
				if(tween.timeKeys[2] >= tween.xKeys[2]) {
					
						// Clamps the time to delay plus duration, so the eased time never exceeds
						// the duration. Example: delay 0.5, duration 1, time 1.6 is clamped to
						// 1.5, giving 1.0 elapsed.
						if(tween.timeKeys[2] > tween.alphaKeys[2] + tween.xKeys[2]) {
							tween.timeKeys[2] = tween.alphaKeys[2] + tween.xKeys[2];
					}
					
					float result = applyEase(tween.easings[2], tween.timeKeys[2] - tween.xKeys[2], tween.yKeys[2], tween.scaleKeys[2], tween.alphaKeys[2]);
					anim.scaleX = result;

					if(tween.timeKeys[2] >= tween.alphaKeys[2] + tween.xKeys[2]) {
						// Clears every key of slot 2 after the final step. This stops further
						// updates because scaleKeys[2] is then 0.
						tween.xKeys[2] = tween.timeKeys[2] = tween.yKeys[2] = tween.scaleKeys[2] = tween.alphaKeys[2] = 0.0f;
					}		
				}
			}
			
		}
	}
}
