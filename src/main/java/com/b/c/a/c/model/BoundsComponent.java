/*
 * Component holding one libGDX Rectangle, which reset() zeroes in place rather than replacing.
 */
package com.b.c.a.c.model;

import com.badlogic.gdx.math.Rectangle;
import com.a.Resettable;

public class BoundsComponent implements Resettable {

    public Rectangle bounds = new Rectangle();

    @Override
    public void reset() {
        bounds.set(0, 0, 0, 0);
    }
}
