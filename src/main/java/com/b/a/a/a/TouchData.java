/*
 * Holds one touch type, NORMAL by default and after reset.
 */
package com.b.a.a.a;

import com.a.Resettable;

public class TouchData implements Resettable {
    public TouchType touchMode = TouchType.NORMAL;

    @Override
    public void reset() {
        touchMode = TouchType.NORMAL;
    }
}
