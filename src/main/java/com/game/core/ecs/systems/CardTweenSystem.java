/*
 * Animates each card's scaleX through slot 2 of its TweenData key arrays. Each frame the slot's
 * timer grows by the world delta. Once it passes xKeys as a delay, the value is eased from yKeys
 * by the change in scaleKeys over the alphaKeys duration, and the slot is then zeroed. evaluate
 * maps the Easing enum onto the com.app.core.util.Easing functions, which take the arguments as
 * elapsed, start, change and duration.
 */
package com.game.core.ecs.systems;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.IteratingSystem;
import com.b.a.a.a.CardData;
import com.b.a.a.a.Easing;
import com.b.a.a.a.TweenData;

public class CardTweenSystem extends IteratingSystem {
    ComponentMapper<CardData> faces;
    ComponentMapper<TweenData> tweens;

    public CardTweenSystem() {
        super(Aspect.all(CardData.class, TweenData.class));
    }

    private float evaluate(Easing easing, float elapsed, float start, float diff, float total) {
        // An Easing value not matched by any case leaves the result at 0.
        float curr = 0;
        switch (easing) {
            case EaseInOutQuad:
                curr = com.app.core.util.Easing.quadInOut(elapsed, start, diff, total);
                break;
            case EaseInQuad:
                curr = com.app.core.util.Easing.quadIn(elapsed, start, diff, total);
                break;
            case EaseOutQuad:
                curr = com.app.core.util.Easing.quadOut(elapsed, start, diff, total);
                break;
            case EaseInOutCubic:
                curr = com.app.core.util.Easing.cubicInOut(elapsed, start, diff, total);
                break;
            case EaseInCubic:
                curr = com.app.core.util.Easing.cubicIn(elapsed, start, diff, total);
                break;
            case EaseOutCubic:
                curr = com.app.core.util.Easing.cubicOut(elapsed, start, diff, total);
                break;
            case EaseOutBack:
                curr = com.app.core.util.Easing.backOut(elapsed, start, diff, total);
                break;
            case EaseOutElastic:
                curr = com.app.core.util.Easing.elasticOut(elapsed, start, diff, total);
                break;
            case EaseInElastic:
                curr = com.app.core.util.Easing.elasticIn(elapsed, start, diff, total);
                break;
            case EaseInOutElastic:
                curr = com.app.core.util.Easing.elasticInOut(elapsed, start, diff, total);
                break;
            case EaseInOutQuart:
                curr = com.app.core.util.Easing.quartInOut(elapsed, start, diff, total);
                break;
            case EaseInQuart:
                curr = com.app.core.util.Easing.quartIn(elapsed, start, diff, total);
                break;
            case EaseOutQuart:
                curr = com.app.core.util.Easing.quartOut(elapsed, start, diff, total);
                break;
            case Linear:
                curr = com.app.core.util.Easing.linear(elapsed, start, diff, total);
                break;
        }
        return curr;
    }

    @Override
    public void begin() {
        faces = world.getMapper(CardData.class);
        tweens = world.getMapper(TweenData.class);
    }

    // Advances the scale tween (slot 2) and clears it once finished.
    @Override
    protected void processEntity(Entity element) {
        if (tweens.has(element) && faces.has(element)) {
            CardData ad = faces.get(element);
            TweenData td = tweens.get(element);
            // A nonzero change in scaleKeys[2] marks the slot active, so a tween with zero change
            // never runs.
            if (td.scaleKeys[2] != 0) {
                td.timeKeys[2] += world.getDelta();
                // Nothing is written during the delay. With a delay of 0.2 and a duration of 0.5,
                // a timer at 0.3 evaluates at an elapsed time of 0.1.
                if (td.timeKeys[2] >= td.xKeys[2]) {
                    // The timer is clamped so the last call receives exactly the full duration,
                    // however large the final frame delta was.
                    if (td.timeKeys[2] > td.xKeys[2] + td.alphaKeys[2]) {
                        td.timeKeys[2] = td.xKeys[2] + td.alphaKeys[2];
                    }
                    ad.scaleX = evaluate(td.easings[2], td.timeKeys[2] - td.xKeys[2], td.yKeys[2], td.scaleKeys[2], td.alphaKeys[2]);
                    // Once finished, the slot's keys are zeroed, but easings[2] and the final
                    // scaleX are kept.
                    if (td.timeKeys[2] >= td.xKeys[2] + td.alphaKeys[2]) {
                        td.timeKeys[2] = 0;
                        td.xKeys[2] = 0;
                        td.yKeys[2] = 0;
                        td.scaleKeys[2] = 0;
                        td.alphaKeys[2] = 0;
                    }
                }
            }
        }
    }
}
