/*
 * Component of parallel arrays, where index i across all six arrays describes one keyframe.
 * Builders allocate the arrays, KeyframeWriter fills them, and reset() sets each array to null.
 */
package com.b.c.a.c.model;

import com.a.Resettable;

public class TweenKeyframes implements Resettable {

    public float[] startValues, endValues, durations, delays, pauses;
    public EasingType[] easings;

    @Override
    public void reset() {
        easings = null;
        startValues = null;
        endValues = null;
        delays = null;
        durations = null;
        pauses = null;
    }
}
