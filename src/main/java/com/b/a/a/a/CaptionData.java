/*
 * Resettable caption settings: text, font name, per-axis scale and alignment, which reset returns
 * to empty strings, scale 1 and CENTER.
 */
package com.b.a.a.a;

import com.a.Resettable;

public class CaptionData implements Resettable {
    public String text = "";
    public String fontName = "";
    public float scaleX = 1f;
    public float scaleY = 1f;
    public TextAlign align = TextAlign.CENTER;

    @Override
    public void reset() {
        text = "";
        fontName = "";
        scaleX = 1f;
        scaleY = 1f;
        align = TextAlign.CENTER;
    }
}
