/*
 * Component like Animation but keyed by an index instead of a frame count, using LoopMode and
 * ActorDepth. reset() returns each field to its declared starting value, with index 0 and speed 1.
 */
package com.b.c.a.c.model;

import com.a.Resettable;

public class IndexedAnimation implements Resettable {

    public String name = "";
    public float startDelay = 0, duration = 0, speed = 1, offset = 0, fadeTime = 0;
    public int index;
    public LoopMode loopMode = LoopMode.NORMAL;
    public ActorDepth depth = ActorDepth.ACTOR_1;
    public boolean loop = false;

    @Override
    public void reset() {
        name = "";
        index= 0;
        startDelay = 0;
        duration = 0;
        speed = 1;
        offset = 0;
        loopMode = LoopMode.NORMAL;
        depth = ActorDepth.ACTOR_1;
        loop = false;
        fadeTime = 0;
    }
}
