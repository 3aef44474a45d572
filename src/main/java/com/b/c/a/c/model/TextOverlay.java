package com.b.c.a.c.model;

import com.ecs.Poolable;

/**
 * Text drawn with the font named by fontName; alignment defaults to CENTER.
 */
public class TextOverlay implements Poolable {

    public String text = "";
    public String fontName = "";
    public float
            scaleX = 1,
            scaleY = 1,
            rotation = 0;
    public Alignment alignment = Alignment.CENTER;

    @Override
    public void reset() {
        text = "";
        fontName = "";
        scaleX = 1;
        scaleY = 1;
        rotation = 0;
        alignment = Alignment.CENTER;
    }
}
