/*
 * Fills the parallel arrays of a TweenData slot by slot. Each slot has an easing, a clock and four
 * keys, and setting the clock to 0 restarts that slot. The arrays must be at least three long, as
 * CardFactory.tween makes them.
 */
package com.game.core.ecs.utils;

import com.a.Entity;
import com.b.a.a.a.Easing;
import com.b.a.a.a.TweenData;

/**
 * Writes tweens into an entity's TweenData. Slots 0 and 1 move TintData x and y (MoveTweenSystem);
 * slot 2 drives CaptionData alpha, CardData scale or ActorData scale.
 */
public class AnimationUtil {

	/**
	 * Fills slots 0 and 1 and restarts their clocks. It does nothing when the entity has no
	 * TweenData.
	 */
	public static void animate(Entity entity, float startX, float startY, float changeX, float changeY,
			float delayX, float delayY, float durationX, float durationY, Easing easingX, Easing easingY) {
		TweenData tween = entity.getComponent(TweenData.class);
		if (tween != null) {
			tween.easings[0] = easingX;
			tween.easings[1] = easingY;
			// The clocks go back to 0, so the new motion starts from its delay.
			tween.timeKeys[0] = 0;
			tween.timeKeys[1] = 0;
			// Each slot's start goes in yKeys, its change in scaleKeys, its delay in xKeys and its
			// duration in alphaKeys; whatever reads the slots must use this same layout.
			tween.yKeys[0] = startX;
			tween.yKeys[1] = startY;
			tween.scaleKeys[0] = changeX;
			tween.scaleKeys[1] = changeY;
			tween.xKeys[0] = delayX;
			tween.xKeys[1] = delayY;
			tween.alphaKeys[0] = durationX;
			tween.alphaKeys[1] = durationY;
		}
	}

	/**
	 * Fills slot 2; the entity must have a TweenData with three slots. A zero change leaves the
	 * slot idle.
	 */
	public static void animate(Entity entity, float start, float change, float delay, float duration, Easing easing) {
		TweenData tween = entity.getComponent(TweenData.class);
		tween.easings[2] = easing;
		tween.timeKeys[2] = 0;
		tween.yKeys[2] = start;
		tween.scaleKeys[2] = change;
		tween.xKeys[2] = delay;
		tween.alphaKeys[2] = duration;
	}
}
