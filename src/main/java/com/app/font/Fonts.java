/*
 * Static holder for the game's bitmap fonts. loadFonts builds seven sizes of one typeface plus a
 * number font, each loaded y-flipped with linear filtering, and disposeFonts releases them.
 * Getters return the static fields as they stand, so they give null before loadFonts or after
 * disposeFonts. Several getters share one instance, so a scale or color set through one shows
 * through the others.
 */
package com.app.font;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Fonts {

    static private BitmapFont font12;
    static private BitmapFont font14;
    static private BitmapFont font17;
    static private BitmapFont font15;
    static private BitmapFont font20;
    static private BitmapFont numberFont;
    static private BitmapFont font22;
    static private BitmapFont font32;

    /**
     * Creates textures, so it must run on the rendering thread with a live graphics context,
     * before any getter is used.
     */
    public static void loadFonts() {
        // The true argument flips glyphs for a y-down coordinate system.
        font12 = new BitmapFont(Gdx.files.internal("font/MyriadPro-Regular-12.fnt"), true);
        // Linear filtering keeps glyphs smooth when TextLabel scales the font.
        font12.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font14 = new BitmapFont(Gdx.files.internal("font/MyriadPro-Regular-14.fnt"), true);
        font14.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font15 = new BitmapFont(Gdx.files.internal("font/MyriadPro-Regular-15.fnt"), true);
        font15.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font17 = new BitmapFont(Gdx.files.internal("font/MyriadPro-Regular-17.fnt"), true);
        font17.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font20 = new BitmapFont(Gdx.files.internal("font/MyriadPro-Regular-20.fnt"), true);
        font20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font22 = new BitmapFont(Gdx.files.internal("font/MyriadPro-Regular-22.fnt"), true);
        font22.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font32 = new BitmapFont(Gdx.files.internal("font/MyriadPro-Regular-32.fnt"), true);
        font32.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        numberFont = new BitmapFont(Gdx.files.internal("font/number-font.fnt"), true);
        numberFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    }

    /**
     * Each font is disposed and then nulled, so a repeated call does nothing further and loadFonts
     * can run again.
     */
    public static void disposeFonts() {
        if (font12 != null) {
            font12.dispose();
            font12 = null;
        }
        if (font14 != null) {
            font14.dispose();
            font14 = null;
        }
        if (font15 != null) {
            font15.dispose();
            font15 = null;
        }
        if (font17 != null) {
            font17.dispose();
            font17 = null;
        }
        if (font20 != null) {
            font20.dispose();
            font20 = null;
        }
        if (font22 != null) {
            font22.dispose();
            font22 = null;
        }
        if (font32 != null) {
            font32.dispose();
            font32 = null;
        }
        if (numberFont != null) {
            numberFont.dispose();
            numberFont = null;
        }
    }

    public static BitmapFont getFont15() {
        return font15;
    }

    public static BitmapFont getFont20() {
        return font20;
    }

    public static BitmapFont getFont12() {
        return font12;
    }

    public static BitmapFont getFont14() {
        return font14;
    }

    /**
     * Same instance as getFont15.
     */
    public static BitmapFont getFont15Alt() {
        return font15;
    }

    public static BitmapFont getFont17() {
        return font17;
    }

    /**
     * Same instance as getFont20, as are getFont20Second and getFont20Third.
     */
    public static BitmapFont getFont20Alt() {
        return font20;
    }

    public static BitmapFont getFont22() {
        return font22;
    }

    public static BitmapFont getFont32() {
        return font32;
    }

    public static BitmapFont getFont20Second() {
        return font20;
    }

    public static BitmapFont getFont20Third() {
        return font20;
    }

    /**
     * Same instance as getFont22, as is getFont22Second.
     */
    public static BitmapFont getFont22Alt() {
        return font22;
    }

    public static BitmapFont getFont22Second() {
        return font22;
    }
}
