/*
 * Red, green and blue tint amounts, each zero on creation and after reset.
 */
package com.b.a.a.a;

import com.a.Resettable;

public class TintData implements Resettable {
    public float tintRed = 0;
    public float tintGreen = 0f;
    public float tintBlue = 0f;

    @Override
    public void reset() {
        this.tintRed = 0;
        this.tintGreen = 0f;
        this.tintBlue = 0f;
    }
}
