/*
 * Fills the two keyframe slots of an entity's TweenComponent and leaves entities without one, such
 * as EntityFactory scene objects, untouched.
 */
package com.game.poker.core.ecs.factory;

import com.a.Entity;
import com.game.poker.core.ecs.components.EaseType;
import com.game.poker.core.ecs.components.TweenComponent;

/**
 * TweenHelper for ECS tween component
 */
public class TweenHelper {

	public static void setTweenKeyframes(Entity entity, float scale, float repeats, float pause1, float pause2, float pos1, float pos2, float rot1, float rot2, EaseType easeType1, EaseType easeType2) {

		TweenComponent tweenComponent = entity.getComponent(TweenComponent.class);

		if (tweenComponent != null) {

			tweenComponent.easeTypes[0] = easeType1;
			tweenComponent.easeTypes[1] = easeType2;
			tweenComponent.startValues[0] = 0;
			tweenComponent.startValues[1] = 0;
			// scale and repeats become the two durations, pause1 and pause2 the delays, pos1 and
			// pos2 the end values, and rot1 and rot2 the extras; both start values are set to 0.
			// Every array needs at least two slots, as EntityFactory allocates them.
			tweenComponent.durations[0] = scale;
			tweenComponent.durations[1] = repeats;
			tweenComponent.delays[0] = pause1;
			tweenComponent.delays[1] = pause2;
			tweenComponent.endValues[0] = pos1;
			tweenComponent.endValues[1] = pos2;
			tweenComponent.extras[0] = rot1;
			tweenComponent.extras[1] = rot2;
		}
	}


}
