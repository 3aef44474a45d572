package com.b.c.a.c.model;

import com.a.Resettable;

/**
 * Pooled dealing settings; the region key defaults to carddealing, speed to 0.7 and shuffle to true.
 */
public class DealCards implements Resettable {

    public String soundName = "carddealing";
    public float interval = 0, startOffset = 0, jitter = 0, speed = 0.7f;
    public boolean shuffle = true;
    public DealOrder order = DealOrder.DEFAULT;

    @Override
    public void reset() {
        soundName = "carddealing";
        interval = 0;
        shuffle = true;
        startOffset = 0;
        jitter = 0;
        speed = 0.7f;
        order = DealOrder.DEFAULT;
    }
}
