/*
 * Component holding a wait in seconds, added by builders only when positive.
 */
package com.b.c.a.c.model;

import com.a.Resettable;

public class Delay implements Resettable {

    public float seconds = 0;

    @Override
    public void reset() {
        seconds = 0;
    }
}
