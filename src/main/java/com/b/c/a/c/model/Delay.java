package com.b.c.a.c.model;

import com.ecs.Poolable;

/**
 * Seconds to wait; builders add this only when the given delay is positive.
 */
public class Delay implements Poolable {

    public float seconds = 0;

    @Override
    public void reset() {
        seconds = 0;
    }
}
