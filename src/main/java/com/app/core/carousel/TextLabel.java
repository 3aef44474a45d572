/*
 * Text drawn centered on a SpriteItem at a scaled offset, with an optional nine-patch backdrop,
 * and resized on each draw to match the item's scale.
 */
package com.app.core.carousel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class TextLabel {
	private SpriteItem item;
	private BitmapFont font;
	private String text;
	private Vector2 position;
	private float offsetX;
	private float offsetY;
	private NinePatch background;
	private Color color;
	private float scale;

	public void setScale(float v) {
		scale = v;
	}

	public void draw(SpriteBatch sb) {
		setScale(item.getScale());
		// The font's data is shared, so its scale is set for this draw and reset to 1 at the end.
		font.getData().setScale(scale);
		font.setColor(color);
		// Measured after scaling, so centering and padding use the drawn size.
		GlyphLayout bounds = new GlyphLayout(font, text);
		position.x = item.getCenterX() + scale * offsetX - bounds.width / 2.0f;
		position.y = item.getCenterY() + scale * offsetY - bounds.height / 2.0f;
        if (background != null) {
            // The backdrop is padded by 5 scaled pixels on each side, 10 in total per axis.
            background.draw(sb, position.x - scale * 5, position.y - scale * 5, bounds.width + scale * 10, bounds.height + scale * 10);
        }
		font.draw(sb, text, position.x, position.y + bounds.height);
		font.getData().setScale(1.0f);
	}
}
