/*
 * Component holding per-axis velocity dx and dy, which builders add without setting.
 */
package com.b.c.a.c.model;

import com.a.Resettable;

public class Velocity implements Resettable {

    public float dx = 0, dy = 0;

    @Override
    public void reset() {
        dx = 0;
        dy = 0;
    }
}
