/*
 * Component holding a named frame animation's settings: start delay, duration, speed, offset, fade
 * time, frame count, play mode, layer and loop flag. reset() returns each field to its declared
 * starting value, including speed 1 rather than 0.
 */
package com.b.c.a.c.model;

import com.a.Resettable;

public class Animation implements Resettable {

    public String name = "";
    public float startDelay = 0, duration = 0, speed = 1, offset = 0, fadeTime = 0;
    public int frameCount;
    public PlayMode playMode = PlayMode.NORMAL;
    public ActorLayer layer= ActorLayer.ACTOR_1;
    public boolean loop = false;

    @Override
    public void reset() {
        name = "";
        frameCount = 0;
        startDelay = 0;
        duration = 0;
        speed = 1;
        offset = 0;
        playMode = PlayMode.NORMAL;
        layer= ActorLayer.ACTOR_1;
        loop = false;
        fadeTime = 0;
    }
}
