/*
 * Component for a text label holding a BitmapFont from Fonts.getFont17(), the text, and line and
 * letter spacing. reset() clears the text and both spacings.
 */
package com.b.c.a.c.model;

import com.app.font.Fonts;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.a.Resettable;

public class TextLabel implements Resettable {

    public BitmapFont font = Fonts.getFont17();
    public String text = "";
    public float lineSpacing = 0;
    public float letterSpacing = 0;

    @Override
    public void reset() {
        text = "";
        lineSpacing = 0;
        letterSpacing = 0;
    }
}
