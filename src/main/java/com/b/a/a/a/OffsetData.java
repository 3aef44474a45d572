/*
 * Two-axis offset that starts at (0, 0) and returns there on reset.
 */
package com.b.a.a.a;

import com.a.Resettable;

public class OffsetData implements Resettable {
    public float offsetX = 0f;
    public float offsetY = 0f;

    @Override
    public void reset() {
        this.offsetX = 0f;
        this.offsetY = 0f;
    }
}
