/*
 * Animates an entity's Position along X and Y from per-channel tween data, with channel 0 driving
 * X and channel 1 driving Y, so the TweenKeyframes arrays need at least two entries. For each
 * active channel it accumulates elapsed time, waits until a start threshold is passed, and then
 * writes an eased value into the coordinate. Once the ease has run its full length it zeroes the
 * channel so it stops. Channel 2 is left untouched, so ZEaseSystem can share the same
 * TweenKeyframes.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.b.IteratingSystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.app.core.util.Easing;
import com.b.c.a.c.model.EasingType;
import com.b.c.a.c.model.Position;
import com.b.c.a.c.model.TweenKeyframes;

public class XYEaseSystem extends IteratingSystem{

    ComponentMapper<Position> transformMapper;
    ComponentMapper<TweenKeyframes> tweenDataMapper;
    
    public XYEaseSystem()
    {
        super(Aspect.all(Position.class, TweenKeyframes.class));
    }

    /**
     * Maps the easing type to the matching Easing function, passing time, start value, change and
     * duration in that order; a type with no case returns 0, and a null type makes the switch
     * throw NullPointerException.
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
        tweenDataMapper = world.getMapper(TweenKeyframes.class);
        transformMapper = world.getMapper(Position.class);
    }
    
    @Override
    protected void processEntity(Entity e) {
        if(tweenDataMapper.has(e) && transformMapper.has(e)){
            
            Position pos = transformMapper.getSafe(e);
            TweenKeyframes tweenData = tweenDataMapper.getSafe(e);

            // A zero in durations marks the channel idle; since durations is also the change
            // passed to the ease, a tween of zero distance never runs.
            if(tweenData.durations[0] != 0){
                // startValues holds the elapsed time and endValues the delay before easing begins;
                // until the elapsed time reaches that delay, nothing is written.
                tweenData.startValues[0] += world.getDelta();
                if(tweenData.startValues[0] >= tweenData.endValues[0]){
                    if(tweenData.startValues[0] > tweenData.endValues[0] + tweenData.pauses[0]){
                        // Clamping elapsed time to endValues plus pauses stops the final write
                        // from overshooting, because pauses serves as the ease duration.
                        tweenData.startValues[0] = tweenData.endValues[0] + tweenData.pauses[0];
                    }
                    // For endValues 1, pauses 2, delays 10 and durations 50, at 2 seconds elapsed
                    // the ease gets t 1, halfway through its duration, starting from 10 across a
                    // change of 50.
                    pos.positionX = computeEase(tweenData.easings[0], 
                                                (tweenData.startValues[0] - tweenData.endValues[0]), 
                                                tweenData.delays[0], tweenData.durations[0], tweenData.pauses[0]);

                    // On the frame the ease reaches its end, the value for t equal to pauses has
                    // just been written, then all five fields are zeroed so a new tween is started
                    // by filling them again; with pauses 0 the channel writes once at t 0 and
                    // clears in the same frame.
                    if(tweenData.startValues[0] >= tweenData.endValues[0] + tweenData.pauses[0]){
                        tweenData.endValues[0] = 0;
                        tweenData.startValues[0] = 0;
                        tweenData.delays[0] = 0;
                        tweenData.durations[0] = 0;
                        tweenData.pauses[0] = 0;
                    }
                }
            }
            
            // Channel 1 repeats the same steps for Y, so any change to one channel's timing logic
            // has to be mirrored here.
            if(tweenData.durations[1] != 0){
                tweenData.startValues[1] += world.getDelta();
                if(tweenData.startValues[1] >= tweenData.endValues[1]){
                    if(tweenData.startValues[1] > tweenData.endValues[1] + tweenData.pauses[1]){
                        tweenData.startValues[1] = tweenData.endValues[1] + tweenData.pauses[1];
                    }
                    pos.positionY = computeEase(tweenData.easings[1], 
                                                (tweenData.startValues[1] - tweenData.endValues[1]), 
                                                tweenData.delays[1], tweenData.durations[1], tweenData.pauses[1]);

                    if(tweenData.startValues[1] >= tweenData.endValues[1] + tweenData.pauses[1]){
                        tweenData.endValues[1] = 0;
                        tweenData.startValues[1] = 0;
                        tweenData.delays[1] = 0;
                        tweenData.durations[1] = 0;
                        tweenData.pauses[1] = 0;
                    }
                }
            }            
        }
    }    
}
