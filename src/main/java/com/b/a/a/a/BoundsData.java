/*
 * Holds one Rectangle that lives across resets; reset zeroes it in place instead of allocating a
 * new one.
 */
package com.b.a.a.a;

import com.a.Resettable;
import com.badlogic.gdx.math.Rectangle;

public class BoundsData implements Resettable {
    public Rectangle bounds = new Rectangle();

    @Override
    public void reset() {
        bounds.set(0, 0, 0, 0);
    }
}
