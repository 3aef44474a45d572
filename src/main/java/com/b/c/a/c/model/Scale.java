package com.b.c.a.c.model;

import com.ecs.Poolable;

/**
 * Uniform scale factor; 1 is both the initial and the reset value.
 */
public class Scale implements Poolable {

    public float factor = 1;

    @Override
    public void reset() {
        factor = 1;
    }
}
