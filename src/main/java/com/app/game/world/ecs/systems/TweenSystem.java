/*
 * Moves entities along X and Y over time with easing functions. Each axis is driven by one slot of
 * the tween component's arrays: 0 for X, 1 for Y. For each slot, processEntity adds the frame
 * delta to an accumulated time and waits until it passes a start delay. It then writes the eased
 * value straight into the position and clears the slot once the run length is used up. applyEasing
 * maps the slot's ease type to the matching Easing function.
 */
package com.app.game.world.ecs.systems;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.IteratingSystem;
import com.app.core.util.Easing;
import com.game.poker.core.ecs.components.EaseType;
import com.game.poker.core.ecs.components.PositionComponent;
import com.game.poker.core.ecs.components.TweenComponent;

public class TweenSystem extends IteratingSystem {
    ComponentMapper<PositionComponent> positionMapper;
    ComponentMapper<TweenComponent> tweenMapper;

    public TweenSystem() {
        super(Aspect.all(PositionComponent.class, TweenComponent.class));
    }

    /**
     * The arguments are passed in the same order to every Easing function. An ease type not listed
     * in the switch leaves the result at 0, which would set that axis of the position to 0.
     */
    private float applyEasing(EaseType easeType, float t, float b, float c, float d) {
            float alpha = 0;
            switch (easeType){
                case Linear:
                    alpha = Easing.linear(t, b, c, d);
                    break;
                case EaseInQuad:
                    alpha = Easing.quadIn(t, b, c, d);
                    break;
                case EaseOutQuad:
                    alpha = Easing.quadOut(t, b, c, d);
                    break;
                case EaseInOutQuad:
                    alpha = Easing.quadInOut(t, b, c, d);
                    break;
                case EaseInCubic:
                    alpha = Easing.cubicIn(t, b, c, d);
                    break;
                case EaseOutCubic:
                    alpha = Easing.cubicOut(t, b, c, d);
                    break;
                case EaseInOutCubic:
                    alpha = Easing.cubicInOut(t, b, c, d);
                    break;
                case EaseInQuart:
                    alpha = Easing.quartIn(t, b, c, d);
                    break;
                case EaseOutQuart:
                    alpha = Easing.quartOut(t, b, c, d);
                    break;
                case EaseInOutQuart:
                    alpha = Easing.quartInOut(t, b, c, d);
                    break;
                case EaseInElastic:
                    alpha = Easing.elasticIn(t, b, c, d);
                    break;
                case EaseOutElastic:
                    alpha = Easing.elasticOut(t, b, c, d);
                    break;
                case EaseInOutElastic:
                    alpha = Easing.elasticInOut(t, b, c, d);
                    break;
                case EaseOutBack:
                    alpha = Easing.backOut(t, b, c, d);
                    break;
            }
            return alpha;
    }

    @Override
    public void begin() {
        tweenMapper = world.getMapper(TweenComponent.class);
        positionMapper = world.getMapper(PositionComponent.class);
    }

    @Override
    protected void processEntity(Entity entity) {
        if(tweenMapper.has(entity) && positionMapper.has(entity)) {
            PositionComponent pos = (positionMapper.getSafe(entity));
            TweenComponent tween = (tweenMapper.getSafe(entity));

            // A nonzero delays entry marks the X slot as active, so a slot whose delays value is 0
            // never moves. startValues accumulates elapsed time and endValues is the delay before
            // movement. extras is the run length, and durations and delays are passed on as
            // applyEasing's b and c.
            if (tween.delays[0] != 0) {
                tween.startValues[0] = tween.startValues[0] + world.getDelta();
                if (tween.startValues[0] >= tween.endValues[0]) {
                    // Elapsed time is clamped to delay plus run length, so the last call gets t
                    // equal to extras. Example: with delay 0.5 and run 1.0, an accumulated 1.6
                    // becomes 1.5, giving t = 1.0.
                    if (tween.startValues[0] > tween.endValues[0] + tween.extras[0]) {
                        tween.startValues[0] = tween.endValues[0] + tween.extras[0];
                    }

                    // t is the time since the delay ended; before the delay passes nothing is
                    // written, so the position keeps its current value.
                    pos.positionX = applyEasing(tween.easeTypes[0], tween.startValues[0] - tween.endValues[0], tween.durations[0], tween.delays[0], tween.extras[0]);

                    // Once the run is complete, all five values are zeroed. With delays now 0, the
                    // slot stays inactive until it is set again.
                    if (tween.startValues[0]  >= tween.endValues[0] + tween.extras[0]) {
                        tween.endValues[0] = 0f;
                        tween.startValues[0] = 0f;
                        tween.durations[0] = 0f;
                        tween.delays[0] = 0f;
                        tween.extras[0] = 0f;
                    }
                }
            }

            // Same steps as the X slot, applied to index 1 and positionY.
            if (tween.delays[1] != 0) {
                tween.startValues[1] = tween.startValues[1] + world.getDelta();
                if (tween.startValues[1] >= tween.endValues[1]) {
                    if (tween.startValues[1] > tween.endValues[1] + tween.extras[1]) {
                        tween.startValues[1] = tween.endValues[1] + tween.extras[1];
                    }

                    pos.positionY = applyEasing(tween.easeTypes[1], tween.startValues[1] - tween.endValues[1], tween.durations[1], tween.delays[1], tween.extras[1]);

                    if (tween.startValues[1]  >= tween.endValues[1] + tween.extras[1]) {
                        tween.endValues[1] = 0f;
                        tween.startValues[1] = 0f;
                        tween.durations[1] = 0f;
                        tween.delays[1] = 0f;
                        tween.extras[1] = 0f;
                    }
                }
            }
        }
    }
}
