/*
 * Component holding one scale factor, which is 1 initially and after reset.
 */
package com.b.c.a.c.model;

import com.a.Resettable;

public class Scale implements Resettable {

    public float factor = 1;

    @Override
    public void reset() {
        factor = 1;
    }
}
