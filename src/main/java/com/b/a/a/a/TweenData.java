/*
 * Holds arrays of time, x, y, scale and alpha keys plus easings; all start null, and reset sets
 * the references back to null rather than clearing contents.
 */
package com.b.a.a.a;

import com.a.Resettable;

public class TweenData implements Resettable {
    public float[] timeKeys;
    public float[] xKeys;
    public float[] yKeys;
    public float[] scaleKeys;
    public float[] alphaKeys;
    public Easing[] easings;

    @Override
    public void reset() {
        this.easings = null;
        this.timeKeys = null;
        this.xKeys = null;
        this.yKeys = null;
        this.scaleKeys = null;
        this.alphaKeys = null;
    }
}
