/*
 * One carousel entry: a TextureRegion at a position, with a horizontal velocity, a scale, attached
 * labels and reflections, and an optional listener. Carousel drives it by setting x, velocity and
 * scale each frame and calling step. step moves the item by velocity*dt and delivers any tap
 * notification (the tag) queued by requestNotify. draw scales the region around its middle, so the
 * unscaled getCenterX is also its drawn center.
 */
package com.app.core.carousel;

import com.app.screen.GameBase;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.Vector;

public class SpriteItem {
	private float velocity;
	private TextureRegion region;
	private Vector2 position;
	private String tag;
	private Vector2 size;
	private ItemListener itemListener;
	private float scale = 1;
	/**
	 * Set by requestNotify and consumed by the next step that has a callback.
	 */
	private boolean notifyPending = false;
	private boolean selected = false;
	private Vector<TextLabel> labels;
	private Vector<Reflection> reflections;
	private StringCallback callback;
	/**
	 * Scratch rectangle that hitTest rewrites on each call.
	 */
	private Rectangle bounds;
	public SpriteItem(TextureRegion region, float x, float y) {
		this.region = region;
		position = new Vector2(x, y);
		// Size is the unscaled region size; getWidth and getHeight apply the scale.
		size = new Vector2(Math.abs(this.region.getRegionWidth()), Math.abs(this.region.getRegionHeight()));
		labels = new Vector<TextLabel>();
		reflections = new Vector<Reflection>();
		bounds = new Rectangle(position.x, position.y, size.x, size.y);
	}

	public void onSelect() {
		if (itemListener != null) {
			itemListener.onSelect();
		}
	}

	/**
	 * Moves only x; hitTest rebuilds bounds from the position when it runs.
	 */
	public void setX(float newX) {
		position.x = newX;
	}

	public void setPosition(float newX, float newY) {
		position.set(newX, newY);
		bounds.set(position.x, position.y, size.x, size.y);
	}

	public void setListener(StringCallback v) {
		callback = v;
	}

	public void setItemListener(ItemListener v) {
		itemListener = v;
	}

	public void draw(SpriteBatch sb) {
		// The origin is at the region's center, so scaling grows the item in place. Labels and
		// reflections are drawn afterwards, over it.
		sb.draw(region, position.x, position.y, size.x / 2, size.y / 2, size.x, size.y, scale, scale, 0);

		for (int i = 0;i < labels.size(); i++) {
			TextLabel ent = labels.get(i);
			ent.draw(sb);
		}

		for (int i = 0;i < reflections.size(); i++) {
			Reflection ent = reflections.get(i);
			ent.draw(sb);
		}
	}

	public void setSelected(boolean v) {
		selected = v;
	}

	/**
	 * Maps the position and the unscaled size from screen into template coordinates, so a shrunken
	 * item still hits over its full-size rectangle.
	 */
	public boolean hitTest(float x, float y, float templateX, float templateY, float templateWidth, float templateHeight) {
		bounds.x = position.x * templateWidth / GameBase.screenWidth + templateX;
		bounds.y = position.y * templateHeight / GameBase.screenHeight + templateY;
		bounds.width = size.x * templateWidth / GameBase.screenWidth;
		bounds.height = size.y * templateHeight / GameBase.screenHeight;

		return bounds.contains(x, y);
	}

	public void onDeselect() {
		if (itemListener != null) {
			itemListener.onDeselect();
		}
	}

	/**
	 * Speeds under 200 in magnitude become 0; Carousel waits for the selected item's speed to
	 * reach zero before snapping.
	 */
	public void setVelocity(float v) {
		velocity = v;
		if (Math.abs(velocity) < 200) {
			velocity = 0;
		}
	}

	public void onTap() {
		if (itemListener != null) {
			itemListener.onTap();
		}
	}

	public void setScale(float v) {
		scale = v;
	}

	public float getWidth() {
		return scale * size.x;
	}

	public float getHeight() {
		return scale * size.y;
	}

	/**
	 * For example, velocity 400 with dt 0.016 moves the item 6.4 px. The tap notification fires
	 * here, one update after the tap that queued it.
	 */
	public void step(float dt) {
		position.x += velocity * dt;
		if (notifyPending == true && callback != null) {
			notifyPending = false;
			callback.onValue(tag);
		}
	}

	public float getX() {
		return position.x;
	}

	public float getCenterX() {
		return position.x + size.x / 2;
	}

	public float getY() {
		return position.y;
	}

	public float getCenterY() {
		return position.y + size.y / 2;
	}

	public float getVelocity() {
		return velocity;
	}

	public float getScale() {
		return scale;
	}

	public void requestNotify() {
		notifyPending = true;
	}

}
