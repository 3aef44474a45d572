/*
 * Single alpha value that starts at 1 and resets to 1.
 */
package com.b.a.a.a;

import com.a.Resettable;

public class AlphaData implements Resettable {
    public float alpha = 1f;

    @Override
    public void reset() {
        alpha = 1f;
    }
}
