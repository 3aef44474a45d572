/*
 * Component describing a backdrop sprite: name, draw order, x and y scale, rotation, alpha, RGB
 * tint and element type. reset() restores the declared starting values, notably zOrder -1, alpha 1
 * and tint 1 on each channel.
 */
package com.b.c.a.c.model;

import com.a.Resettable;

public class SceneElement implements Resettable {

    public String name = "";
    public int zOrder = -1;
    public float scaleX = 1, scaleY = 1;
    public float rotation = 0;
    public float alpha = 1;
    public float tintRed = 1, tintGreen = 1, tintBlue = 1;
    public ElementType type = ElementType.DEFAULT;

    @Override
    public void reset() {
        name = "";
        zOrder = -1;
        scaleX = 1;
        scaleY = 1;
        rotation = 0;
        alpha = 1;
        tintRed = 1;
        tintGreen = 1;
        tintBlue = 1;
        type = ElementType.DEFAULT;
    }
}
