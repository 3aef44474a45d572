/*
 * One delay value, zero on creation and after reset.
 */
package com.b.a.a.a;

import com.a.Resettable;

public class DelayData implements Resettable {
    public float delay = 0;

    @Override
    public void reset() {
        this.delay = 0f;
    }
}
