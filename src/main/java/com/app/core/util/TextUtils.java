/*
 * Formats numbers and text for display. formatCompact shortens large counts with a K, M or B
 * suffix. wrapText greedily packs space-separated words into lines whose width, measured with the
 * font through GlyphLayout, stays within the limit.
 */
package com.app.core.util;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class TextUtils {

    public static String formatCompact(long count) {
        String k = "";

        // Counts below 1000, negatives included, are returned as plain digits.
        if(count >= 1000) {
            double compact = count;

            do {
                compact /= 1000;

                if(k == null || k.isEmpty()) {
                    k = "K";
                } else if(k.equals("K")) {
                    k = "M";
                } else if(k.equals("M")) {
                    k = "B";
                }
            } while(compact >= 1000);

            // Two decimals with zeros trimmed: 1500 gives "1.50" and then "1.5K", while 2000 gives
            // "2.00", whose last three chars are cut to give "2K".
            String strC = String.format("%.2f", compact);
            String invariableC = strC;

            if(invariableC.endsWith("00")) {
                invariableC = invariableC.substring(0, invariableC.length() - 3);
            } else if(invariableC.endsWith("0")) {
                invariableC = invariableC.substring(0, invariableC.length() - 1);
            }

            return invariableC + k;
        }

        return Long.toString(count);
    }

    public static String wrapText(String text, float maxCharactersPerLine, BitmapFont font) {
        // The limit is compared against rendered width from a GlyphLayout, not a character count.
        if(maxCharactersPerLine <= 0 || font == null
                || new GlyphLayout(font, text).width <= maxCharactersPerLine) {
            return text;
        }

        String[] words = text.split(" ");
        // a single word cannot be wrapped
        if(words.length == 1) {
            return text;
        }
        String formattedText = words[0];
        String result = "";

        int idx = 1;
        // Each word is tried on the current line; if it would overflow, the line is flushed with a
        // newline and the word starts the next one, so a word wider than the limit still gets its
        // own line.
        while(idx < words.length) {
            if(new GlyphLayout(font, formattedText + " " + words[idx]).width > maxCharactersPerLine) {
                result += formattedText + "\n";
                formattedText = words[idx];
            } else {
                formattedText += " " + words[idx];
            }

            // The last line is added without a trailing newline.
            if(idx == words.length - 1) {
                result += formattedText;
            }

            idx++;
        }

        return result;
    }
}
