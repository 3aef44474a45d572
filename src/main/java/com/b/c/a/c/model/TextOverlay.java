/*
 * Component for drawn text: string, font name, x and y scale, rotation and alignment.
 * createClockAnimation fills it, and reset() restores scale 1, rotation 0 and CENTER.
 */
package com.b.c.a.c.model;

import com.a.Resettable;

public class TextOverlay implements Resettable {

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
