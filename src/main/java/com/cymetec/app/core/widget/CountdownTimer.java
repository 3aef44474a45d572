/*
 * On-screen timer driven by the wall clock. It counts down from duration seconds, or counts up
 * when duration is 0 or less. start records the start time, update recomputes the whole seconds
 * and the part of the current second that is left, and draw renders the value as centred font text
 * and/or as digit sprites while the timer is both running and visible. The countdown stops by
 * itself once the time runs out.
 */
package com.cymetec.app.core.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class CountdownTimer {
	private boolean running;
	private BitmapFont font;
	private int duration;
	private TextureRegion background = null;
	private long startMillis;
	private long nowMillis;
	private Vector2 position;
	private int remaining;
	private float width;
	private float height;
	private Color textColor;
	private boolean visible;
	private float fraction;
	private Array<AtlasRegion> digitRegions;
	private Color savedColor;

	public CountdownTimer(float x, float y, Array<AtlasRegion> digitRegions) {

		this.position = new Vector2(x, y);
		// Each digit's size is taken from the first region, so digitRegions must hold at least one
		// region.
		this.width = Math.abs(digitRegions.get(0).getRegionWidth());
		this.height = Math.abs(digitRegions.get(0).getRegionHeight());
		this.visible = true;
		this.digitRegions = digitRegions;
	}

	public void start() {
		this.startMillis = System.currentTimeMillis();
		this.running = true;
	}

	public void update(float delta) {
		if (running) {
			nowMillis = System.currentTimeMillis();
			if (duration > 0) {
				// For example, with duration 30 and 12.4 s elapsed, remaining is 18 and fraction
				// is 0.6.
				remaining = duration
						- (int) ((nowMillis - startMillis) / 1000);

				fraction = 1 - ((nowMillis - startMillis) % 1000 * 1.0f / 1000);

			} else {
				// Counting up: elapsed whole seconds, with no fade.
				remaining = (int) ((nowMillis - startMillis) / 1000);
				fraction = 1;
			}

			// Clamps to 0 and stops the timer, and draw shows nothing once it has stopped.
			if (remaining < 0) {
				remaining = 0;
				this.stop();
			}
		}
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void draw(SpriteBatch batch) {
		if (visible && running) {
			if (background != null) {
				batch.draw(background, position.x, position.y);
			}
			if (font != null && textColor != null) {
				GlyphLayout bounds = new GlyphLayout(font, "" + remaining);
				// The font's colour is saved and restored afterwards; the text turns red at 5
				// seconds or less.
				savedColor = font.getColor().cpy();
				if (remaining <= 5)
					font.setColor(Color.RED);
				else
					font.setColor(textColor);
				font.draw(batch, "" + remaining,
						position.x + (width - bounds.width) / 2, position.y
								+ (height - bounds.height) / 2);
				font.setColor(savedColor);
			}

			if (digitRegions != null) {
				savedColor = batch.getColor().cpy();
				// The batch alpha is scaled by fraction, so each digit fades out over its second;
				// the batch colour is restored afterwards.
				batch.setColor(savedColor.r, savedColor.g, savedColor.b,
						savedColor.a * fraction);

				// digitRegions is indexed by digit value. One digit is centred on position; two
				// digits are drawn on either side of it; values of 100 or more draw no digits.
				if (remaining < 10) {
					batch.draw(digitRegions.get(remaining), position.x - width
							/ 2, position.y - height / 2);
				} else if (remaining >= 10 && remaining < 100) {
					int remNew = remaining / 10;
					batch.draw(digitRegions.get(remNew), position.x - width,
							position.y - height / 2);
					batch.draw(digitRegions.get(remaining % 10), position.x,
							position.y - height / 2);
				}
				batch.setColor(savedColor);
			}
		}
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void stop() {
		this.running = false;

	}
}
