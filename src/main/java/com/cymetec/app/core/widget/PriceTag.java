/*
 * Table that shows an icon with two labels just above it: the amount, formatted with grouping and
 * followed by " VND - ", ends at the icon's horizontal centre, and the shortened count starts 5
 * pixels to the right of it.
 */
package com.cymetec.app.core.widget;

import com.app.font.Fonts;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.text.NumberFormat;

public class PriceTag extends Table {

	public String title;
	long count;
	long amount;
	Image icon;

	public PriceTag(String title, Image icon, long amount, long count) {
		this.title = title;
		this.count = count;
		this.amount = amount;
		this.icon = icon;
		addActor(icon);
		buildLabels();
		pack();
	}

	/**
	 * Divides by 1000 per step and moves the suffix from K to M to B, then prints two decimals and
	 * drops trailing zeros; for example 1500 gives "1.5K", 2000 gives "2K" and 1234567 gives
	 * "1.23M". Values under 1000 are shown as they are.
	 */
	private String formatCount(long k) {
		if (k >= 1000) {
			String suffix = null;
			double d = k;
			do {
				d = d / 1000d;
				if (suffix == null)
					suffix = "K";
				else if (suffix.equals("K"))
					suffix = "M";
				else if (suffix.equals("M"))
					suffix = "B";
			} while (d >= 1000);
			String formatted = String.format("%.2f", d);
			if (formatted.endsWith("00")) {
				// Three characters are cut, removing the decimal separator along with both zeros.
				formatted = formatted.substring(0, formatted.length() - 3);
			} else if (formatted.endsWith("0")) {
				formatted = formatted.substring(0, formatted.length() - 1);
			}
			return formatted + suffix;
		} else {
			return Long.toString(k);
		}
	}

	private void buildLabels() {

		LabelStyle style = new LabelStyle(Fonts.getFont15Alt(), Color.WHITE);

		Label l = new Label("" + NumberFormat.getInstance().format(amount)
				+ " VND - ", style);
		l.pack();
		// Starting the label at the centre minus its own width makes it end at the icon's centre;
		// it sits 5 pixels above the icon.
		l.setPosition(icon.getWidth() / 2 - l.getWidth(),
				5 + icon.getHeight());
		addActor(l);

		style = new LabelStyle(Fonts.getFont17(), Color.WHITE);
		l = new Label(formatCount(count), style);
		l.pack();
		l.setPosition(icon.getWidth() / 2 + 5, 5 + icon.getHeight());
		addActor(l);

	}
}
