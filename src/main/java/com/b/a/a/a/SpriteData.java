/*
 * Resettable sprite drawing settings: region name, layer, per-axis scale, rotation, alpha, red,
 * green and blue components, and category; reset restores each field initializer value.
 */
package com.b.a.a.a;

import com.a.Resettable;

public class SpriteData implements Resettable {
    public String regionName = "";
    /**
     * Layer starts at -1 rather than 0, and reset restores -1 as well.
     */
    public int layer = -1;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float rotation = 0.0f;
    public float alpha = 1f;
    public float red = 1f;
    public float green = 1f;
    public float blue = 1f;

    public SpriteCategory category = SpriteCategory.DEFAULT;

    @Override
    public void reset() {
        regionName = "";
        layer = -1;
        scaleX = 1f;
        scaleY = 1f;
        rotation = 0.0f;
        alpha = 1f;
        red = 1f;
        green = 1f;
        blue = 1f;
        category = SpriteCategory.DEFAULT;
    }
}
