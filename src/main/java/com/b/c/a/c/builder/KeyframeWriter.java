/*
 * Fills the keyframe slots of an entity's TweenKeyframes component after a SceneBuilder method has
 * sized its arrays. setKeyframes writes slots 0 and 1, and setThirdKeyframe and setLastKeyframe
 * both write slot 2. Each writer sets the start value to 0, so callers supply only delay,
 * duration, end value, pause and easing per slot.
 */
package com.b.c.a.c.builder;

import com.a.Entity;
import com.b.c.a.c.model.EasingType;
import com.b.c.a.c.model.TweenKeyframes;

public class KeyframeWriter {

    /**
     * The entity's arrays must hold at least two entries, as every SceneBuilder method that adds
     * TweenKeyframes allocates. An entity without the component is skipped silently, but a
     * component whose arrays are null would throw a NullPointerException.
     */
    public static void setKeyframes(Entity entity, float delay1, float delay2, float duration1, float duration2,
                                    float endValue1, float endValue2, float pause1, float pause2,
                                    EasingType easeType1, EasingType easeType2) {
        TweenKeyframes tks = entity.getComponent(TweenKeyframes.class);
        if (tks != null) {
            tks.easings[0] = easeType1;
            tks.easings[1] = easeType2;
            tks.startValues[0] = 0;
            tks.startValues[1] = 0;
            tks.delays[0] = delay1;
            tks.delays[1] = delay2;
            tks.durations[0] = duration1;
            tks.durations[1] = duration2;
            tks.endValues[0] = endValue1;
            tks.endValues[1] = endValue2;
            tks.pauses[0] = pause1;
            tks.pauses[1] = pause2;
        }
    }

    // Writes the third keyframe; the entity must have been built with three keyframe slots
    public static void setThirdKeyframe(Entity entity, float delay3, float duration3, float endValue3, float pause3, EasingType easeType3) {
        TweenKeyframes tks = entity.getComponent(TweenKeyframes.class);
        tks.easings[2] = easeType3;
        tks.startValues[2] = 0;
        tks.delays[2] = delay3;
        tks.durations[2] = duration3;
        tks.endValues[2] = endValue3;
        tks.pauses[2] = pause3;
    }

    /**
     * Writes index 2 exactly as setThirdKeyframe does. On a two-slot entity such as a card, coin
     * or seat this throws ArrayIndexOutOfBoundsException, so use it only on entities from
     * createClockAnimation, createActorAnimation or createIndexedActorAnimation.
     */
    public static void setLastKeyframe(Entity entity, float delay, float duration, float endValue, float pause, EasingType easeType2) {
        TweenKeyframes tks = entity.getComponent(TweenKeyframes.class);
        tks.easings[2] = easeType2;
        tks.startValues[2] = 0;
        tks.delays[2] = delay;
        tks.durations[2] = duration;
        tks.endValues[2] = endValue;
        tks.pauses[2] = pause;
    }
}
