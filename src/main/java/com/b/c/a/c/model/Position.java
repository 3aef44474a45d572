/*
 * Component holding x, y and z coordinates; builders set only x and y, and reset() zeroes all
 * three.
 */
package com.b.c.a.c.model;

import com.a.Resettable;

public class Position implements Resettable {

    public float positionX = 0, positionY = 0, positionZ = 0;

    @Override
    public void reset() {
        positionX = 0;
        positionY = 0;
        positionZ = 0;
    }
}
