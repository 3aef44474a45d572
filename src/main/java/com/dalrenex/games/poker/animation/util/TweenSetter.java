/*
 * Fills the keyframe slots that CardFactory sizes to three: a pair goes to slots 0 and 1 and a
 * single tween to slot 2, each restarting its progress at 0.
 */
package com.dalrenex.games.poker.animation.util;

import com.a.Entity;
import com.lantafen.animation.EasingType;
import com.lantafen.animation.Keyframes;

public class TweenSetter {

	public static void setTweenPair(Entity tweenEntity, float distance1, float distance2, float duration1, float duration2, float delay1, float delay2, float offset1, float offset2, 
			EasingType easing1, EasingType easing2) {
		
		Keyframes keyframes =  tweenEntity.getComponent(Keyframes.class);
		// Without a Keyframes component the pair is silently dropped; setTweenSingle has no such
		// check.
		if(keyframes!=null){
			keyframes.keyframes[0]=easing1;
			keyframes.keyframes[1]=easing2;
			keyframes.positions[0]=0;
			keyframes.positions[1]=0;
			
			keyframes.values[0]=distance1;
			keyframes.values[1]=distance2;
			keyframes.velocities[0]=duration1;
			keyframes.velocities[1]=duration2;
			keyframes.times[0]=delay1;
			keyframes.times[1]=delay2;
			keyframes.offsets[0]=offset1;
			keyframes.offsets[1]=offset2;
		}
	}

	public static void setTweenSingle(Entity tweenEntity, float distance, float duration, float delay, float offset, EasingType easing) {
		Keyframes keyframes =  tweenEntity.getComponent(Keyframes.class);
		keyframes.keyframes[2]=easing;
		keyframes.positions[2]=0;
		
		keyframes.values[2]=distance;
		// TweenSystem reads velocities as the change and offsets as the duration of slot 2, and
		// skips the slot while velocities is 0, so a zero duration here leaves it idle.
		keyframes.velocities[2]=duration;
		keyframes.times[2]=delay;
		keyframes.offsets[2]=offset;
		
	}

}
