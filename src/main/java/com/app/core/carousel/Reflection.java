/*
 * Draws a TextureRegion beside a SpriteItem. Its center sits at the item's center plus the
 * offsets, both scaled by scale times the item's scale, and the region is scaled by that same
 * factor around its own middle.
 */
package com.app.core.carousel;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Reflection {
	private float scale;
	private SpriteItem item;
	private TextureRegion region;
	private Vector2 position;
	private float offsetX;
	private float offsetY;
	private float width;
	private float height;
	
	public void draw(SpriteBatch sb) {
		position.x = item.getCenterX() + scale * item.getScale() * offsetX - width / 2.0f;
		position.y = item.getCenterY() + scale * item.getScale() * offsetY - height / 2.0f;
		sb.draw(region, position.x, position.y, width / 2.0f, height / 2.0f, width, height, scale * item.getScale(), scale * item.getScale(), 0);
	}
}
