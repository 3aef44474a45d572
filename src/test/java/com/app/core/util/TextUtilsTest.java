/*
 * Checks two text helpers: compact money formatting with K, M and B units, and word wrapping
 * measured with a BitmapFont's glyph widths.
 */
package com.app.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

import com.app.testing.Headless;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class TextUtilsTest {

	@Test
	public void formatCompactShortensMoneyWithUnits() {
		// Sets the default locale so the decimal separator is a dot; it stays set for the rest of
		// the JVM.
		Locale.setDefault(Locale.US);
		assertEquals("999", TextUtils.formatCompact(999));
		// 1500 is 1.5 thousand; 2000000 shows no trailing zero; 1234567890 keeps two decimals.
		assertEquals("1.5K", TextUtils.formatCompact(1500));
		assertEquals("2M", TextUtils.formatCompact(2000000));
		assertEquals("1.23B", TextUtils.formatCompact(1234567890L));
	}

	@Test
	public void wrapTextBreaksBetweenWordsWithinTheWidth() {
		Headless.start();
		BitmapFont font = new BitmapFont();
		String text = "Server is under maintenance, please come back after two hours from now.";
		// The width fits only the first phrase, so the text must break.
		float width = new GlyphLayout(font, "Server is under maintenance,").width;

		String wrapped = TextUtils.wrapText(text, width, font);

		String[] lines = wrapped.split("\n");
		assertTrue(lines.length > 1);
		for (String line : lines) {
			assertTrue(line, new GlyphLayout(font, line).width <= width);
		}
		// Joining the lines with spaces gives back the text, so each break replaces exactly one
		// space.
		assertEquals(text, wrapped.replace('\n', ' '));
		// A single word wider than the width comes back whole, not split.
		assertEquals("Unbreakable", TextUtils.wrapText("Unbreakable", 1, font));
	}
}
