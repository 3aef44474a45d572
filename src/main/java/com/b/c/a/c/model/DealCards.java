package com.b.c.a.c.model;

import com.ecs.Poolable;

/**
 * Pooled dealing settings; the sound defaults to card_dealing, speed to 0.7 and shuffle to true.
 */
public class DealCards implements Poolable {

    public String soundName = "card_dealing";
    public float interval = 0, startOffset = 0, jitter = 0, speed = 0.7f;
    public boolean shuffle = true;
    public DealOrder order = DealOrder.DEFAULT;

    @Override
    public void reset() {
        soundName = "card_dealing";
        interval = 0;
        shuffle = true;
        startOffset = 0;
        speed = 0.7f;
        order = DealOrder.DEFAULT;
    }
}
