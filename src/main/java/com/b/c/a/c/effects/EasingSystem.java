/*
 * Drives Animation.speed from a timer kept in channel 2 of each entity's TweenKeyframes. begin()
 * fetches the two mappers, and IteratingSystem calls processEntity for each matching entity every
 * frame. There the channel's elapsed time advances, and once it passes its start point the time
 * since that point is eased and written to speed. When the channel finishes, all of its fields are
 * zeroed.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.app.core.util.Easing;
import com.b.c.a.c.model.Animation;
import com.b.c.a.c.model.EasingType;
import com.b.c.a.c.model.TweenKeyframes;

/**
 * Eases the animation value of each entity along its tween keyframes.
 */
public class EasingSystem extends com.a.b.IteratingSystem {

	ComponentMapper<Animation> resultMapper;
	ComponentMapper<TweenKeyframes> tweenMapper;

	@SuppressWarnings("unchecked")
	public EasingSystem() {
		super(Aspect.all(Animation.class,
				TweenKeyframes.class));
	}

	private float applyEasing(EasingType easingType, float index, float begin,
			float last, float duration) {
		// An easing type with no case below returns 0.
		float end = 0;
		switch (easingType) {
		case EaseInQuad:
			end = Easing.quadIn(index, begin, last, duration);
			break;
		case EaseOutQuad:
			end = Easing.quadOut(index, begin, last, duration);
			break;
		case EaseInOutQuad:
			end = Easing.quadInOut(index, begin, last, duration);
			break;
		case EaseInCubic:
			end = Easing.cubicIn(index, begin, last, duration);
			break;
		case EaseOutCubic:
			end = Easing.cubicOut(index, begin, last, duration);
			break;
		case EaseInOutCubic:
			end = Easing.cubicInOut(index, begin, last, duration);
			break;
		case EaseInQuart:
			end = Easing.quartIn(index, begin, last, duration);
			break;
		case EaseOutQuart:
			end = Easing.quartOut(index, begin, last, duration);
			break;
		case EaseInOutQuart:
			end = Easing.quartInOut(index, begin, last, duration);
			break;
		case EaseOutBack:
			end = Easing.backOut(index, begin, last, duration);
			break;
		case EaseInElastic:
			end = Easing.elasticIn(index, begin, last, duration);
			break;
		case EaseOutElastic:
			end = Easing.elasticOut(index, begin, last, duration);
			break;
		case EaseInOutElastic:
			end = Easing.elasticInOut(index, begin, last, duration);
			break;
		case Linear:
			end = Easing.linear(index, begin, last, duration);
			break;
		}
		return end;
	}

	@Override
	public void begin() {
		resultMapper = world.getMapper(Animation.class);
		tweenMapper = world.getMapper(TweenKeyframes.class);
	}

	protected void processEntity(Entity e) {
		if (tweenMapper.has(e)) {
			if (resultMapper.has(e)) {
				Animation playerImage = resultMapper.get(e);
				TweenKeyframes tweenValues = tweenMapper.get(e);
				// only channel 2 of the keyframes drives the animation value
				if (tweenValues.durations[2] == 0)
					return;
				tweenValues.startValues[2] += world.getDelta();
				if (tweenValues.startValues[2] >= tweenValues.endValues[2]) {
					if (tweenValues.startValues[2] > tweenValues.endValues[2]
							+ tweenValues.pauses[2]) {
						tweenValues.startValues[2] = tweenValues.endValues[2]
								+ tweenValues.pauses[2];
					}
					// startValues holds elapsed time and endValues the start point. The time past
					// that point fills applyEasing's index slot and pauses[2] its duration, which
					// gives the easing length, with delays[2] as begin and durations[2] as last.
					playerImage.speed = applyEasing(tweenValues.easings[2],
							tweenValues.startValues[2] - tweenValues.endValues[2],
							tweenValues.delays[2], tweenValues.durations[2],
							tweenValues.pauses[2]);
					// Example: with endValues 1.0 and pauses 0.5, elapsed 1.2 eases at 0.2 of 0.5.
					// At 1.6 it is clamped to 1.5, so speed gets the value at full length, and
					// only then are all five fields zeroed.
					if (tweenValues.startValues[2] >= tweenValues.endValues[2]
							+ tweenValues.pauses[2]) {
						tweenValues.endValues[2] = 0;
						tweenValues.startValues[2] = 0;
						tweenValues.delays[2] = 0;
						tweenValues.durations[2] = 0;
						tweenValues.pauses[2] = 0;
					}
				}

			}
		}
	}

}
