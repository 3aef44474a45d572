/*
 * Horizontal carousel of actors. On the first act after setItems, it lays the items out side by
 * side so that item index sits at the centre. While the user drags, it shifts every item by the
 * offset its CarouselDragListener records. After release, it slides the items until the chosen
 * item is centred. Drawing is clipped to the widget's own rectangle.
 */
package com.cymetec.app.core.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

public class Carousel extends WidgetGroup {
	int index;
	Actor[] items;

	/**
	 * Pixels dragged since the last frame; act adds it to every item and then clears it.
	 */
	float dragDelta;

	float totalDrag;
	/**
	 * Snap speed in pixels per second, set on touch up; zero means no snap is running.
	 */
	float snapOffset;
	private float snapTime;
	float snapDuration;
	/**
	 * Set to the local area in draw and used by the listener for its touch hit tests.
	 */
	Rectangle bounds = new Rectangle();
	private Rectangle scissorBounds = new Rectangle();
	boolean dragging = false;
	private boolean layoutDone = false;

	Vector2 lastTouch = new Vector2();

	public Carousel() {
		// With null, setItems does nothing, so items stays null and act and draw skip all their
		// work.
		this(null);
	}

	public Carousel(Actor[] items) {

		this.snapDuration = 0.2f;
		setItems(items);
		addListener(new CarouselDragListener(this));
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setItems(Actor[] items) {
		if (items != null) {
			this.items = items;
			layoutDone = false;
			this.index = 0;
			clearChildren();
			for (int i = 0; i < this.items.length; i++) {
				addActor(this.items[i]);
			}
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (items != null) {
			if (!layoutDone) {
				layoutDone = true;
				// Starts from the carousel's centre shifted left by index widths. Each item is
				// then placed one previous-item width to the right of the previous centre; for
				// example, with a 400-wide carousel, 100-wide items and index 0, item 0 spans 150
				// to 250 and item 1 spans 250 to 350.
				float x = getWidth() * index;
				x = getWidth() / 2 - x;
				float w = 0;
				float h = getHeight() / 2;
				for (int i = 0; i < items.length; i++) {
					if (i - 1 >= 0) {
						w = items[i - 1].getWidth();
					}
					x = i - 1 >= 0 ? items[i - 1].getX() + w / 2 : x;
					items[i].setX(x + w - items[i].getWidth() / 2);
					items[i].setY(h - items[i].getHeight() / 2);
				}
			}

			if (dragging) {
				for (int i = 0; i < items.length; i++) {
					items[i].setX(items[i].getX() + dragDelta);
				}
				// Cleared so each drag move is applied only once.
				dragDelta = 0;

			} else if (snapOffset != 0) {
				snapTime = snapTime + delta;
				float delta2 = 0;
				// Once snapDuration has passed, whatever gap is left between the chosen item's
				// centre and the carousel's centre is removed in one step, so the item ends up
				// exactly centred.
				if (snapTime > snapDuration) {
					delta2 = items[index].getX()
							+ items[index].getWidth() / 2 - this.getWidth() / 2;
					snapOffset = 0;
					snapTime = 0;

				} else {
					// Before that, the items move by speed times frame time.
					delta2 = snapOffset * delta;
				}
				for (int i = 0; i < items.length; i++) {
					items[i].setX(items[i].getX() - delta2);
				}
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (items != null) {
			validate();
			applyTransform(batch, computeTransform());
			bounds.set(0, 0, getWidth(), getHeight());
			// Needs the carousel to be on a stage; the scissor stops items that have scrolled
			// outside the widget from being drawn.
			getStage().calculateScissors(bounds, scissorBounds);
			if (ScissorStack.pushScissors(scissorBounds)) {
				drawChildren(batch, parentAlpha);
				// Flushed before the scissor is popped, so the batched children are still clipped.
				batch.flush();
				ScissorStack.popScissors();
			}

			resetTransform(batch);
		}
	}

}
