/*
 * Eases the scaleY of a TextOverlay using channel 2 of the entity's TweenKeyframes, so those
 * arrays need at least three entries. It applies the same timing rules that XYEaseSystem applies
 * to channels 0 and 1. Elapsed time builds up each frame, easing starts once it passes the
 * threshold in endValues, and the channel is zeroed when the ease finishes. Because it reads only
 * index 2, it can run alongside XYEaseSystem on one entity without touching that system's
 * channels.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.b.IteratingSystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.app.core.util.Easing;
import com.b.c.a.c.model.EasingType;
import com.b.c.a.c.model.TextOverlay;
import com.b.c.a.c.model.TweenKeyframes;

public class ZEaseSystem extends IteratingSystem
{

    ComponentMapper<TextOverlay> zTweenMapper;
    ComponentMapper<TweenKeyframes> tweenDataMapper;
    
    public ZEaseSystem()
    {
        super(Aspect.all(TextOverlay.class, TweenKeyframes.class));
    }

    /**
     * Same switch as the copy in XYEaseSystem; a type without a case yields 0, which here sets
     * scaleY to 0.
     */
    private float computeEase(EasingType type, float time, float start, float dist, float duration)
    {
        float out = 0;
        
        switch(type){
        
            case EaseInQuad: out = Easing.quadIn(time, start, dist, duration);break;
            case EaseOutQuad: out = Easing.quadOut(time, start, dist, duration); break;
            case EaseInOutQuad: out = Easing.quadInOut(time, start, dist, duration); break;
            case EaseInCubic: out = Easing.cubicIn(time, start, dist, duration); break;
            case EaseOutCubic: out = Easing.cubicOut(time, start, dist, duration); break;
            case EaseInOutCubic: out = Easing.cubicInOut(time, start, dist, duration); break;
            case EaseInQuart: out = Easing.quartIn(time, start, dist, duration); break;
            case EaseOutQuart: out = Easing.quartOut(time, start, dist, duration); break;
            case EaseInOutQuart: out = Easing.quartInOut(time, start, dist, duration); break;            
            case EaseOutBack: out = Easing.backOut(time, start, dist, duration); break;
            case EaseInElastic: out = Easing.elasticIn (time, start, dist, duration); break;
            case EaseOutElastic: out = Easing.elasticOut(time, start, dist, duration); break;
            case EaseInOutElastic: out = Easing.elasticInOut(time, start, dist, duration); break;
            case Linear: out = Easing.linear(time, start, dist, duration); break;
        }
        return out;
    }
    
    @Override
    public void begin(){
       zTweenMapper = world.getMapper(TextOverlay.class);
       tweenDataMapper = world.getMapper(TweenKeyframes.class);
    }
    
    @Override
    protected void processEntity(Entity e) {
        if(tweenDataMapper.has(e) && zTweenMapper.has(e)){
            
            TextOverlay zTween = zTweenMapper.get(e);
            TweenKeyframes tweenData = tweenDataMapper.get(e);

            // channel 2 of the tween data drives this component
            if(tweenData.durations[2] != 0){
                // startValues[2] is the elapsed time, and frames before it reaches endValues[2]
                // change nothing.
                tweenData.startValues[2] += world.getDelta();
                if(tweenData.startValues[2] >= tweenData.endValues[2]){
                    if(tweenData.startValues[2] > tweenData.endValues[2] + tweenData.pauses[2]){
                        // The clamp caps t at pauses[2], the ease duration, so even a long frame
                        // writes the ease at its end time.
                        tweenData.startValues[2] = tweenData.endValues[2] + tweenData.pauses[2];
                    }
                    // The result replaces scaleY outright rather than multiplying it; with
                    // endValues 0.5, pauses 1, delays 0 and durations 1, at 1 second elapsed t is
                    // 0.5, halfway through an ease from 0 across a change of 1.
                    zTween.scaleY = computeEase(tweenData.easings[2], 
                                                (tweenData.startValues[2] - tweenData.endValues[2]), 
                                                tweenData.delays[2], tweenData.durations[2], tweenData.pauses[2]);

                    // Zeroing all five fields ends the channel, because durations[2] being 0 is
                    // what the next frame checks.
                    if(tweenData.startValues[2] >= tweenData.endValues[2] + tweenData.pauses[2]){
                        tweenData.endValues[2] = 0;
                        tweenData.startValues[2] = 0;
                        tweenData.delays[2] = 0;
                        tweenData.durations[2] = 0;
                        tweenData.pauses[2] = 0;
                    }
                }
            }
        }
    }    
}
