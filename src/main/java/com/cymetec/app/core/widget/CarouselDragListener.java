/*
 * Turns touches on a Carousel into its drag and snap state. touchDown records where the finger is,
 * touchDragged stores the horizontal movement for the carousel's act to apply, and touchUp picks
 * the new index and sets how fast the carousel snaps to it.
 */
package com.cymetec.app.core.widget;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class CarouselDragListener extends InputListener {

	final Carousel carousel;

	CarouselDragListener(final Carousel carousel) {
		this.carousel = carousel;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {

		if (carousel.bounds.contains(x, y)) {
			carousel.lastTouch.set(x, y);
			// Returning true claims the touch, so scene2d sends the following drag and up events
			// to this listener.
			return true;
		}

		return false;
	}

	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		if (carousel.bounds.contains(x, y)) {
			carousel.dragging = true;
			// Only horizontal movement is used; y is stored but not used.
			carousel.dragDelta = x - carousel.lastTouch.x;
			carousel.totalDrag = carousel.totalDrag + carousel.dragDelta;
			carousel.lastTouch.x = x;
			carousel.lastTouch.y = y;
		}
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		if (carousel.items != null) {
			// The threshold is 20% of the carousel's height, for example 60 pixels for a height of
			// 300. A drag to the left moves to the next item and a drag to the right to the
			// previous one, and the index stays within 0 and items.length - 1.
			if (Math.abs(carousel.totalDrag) >= 0.2 * carousel.getHeight()) {
				if (carousel.totalDrag < 0) {
					carousel.index = carousel.index + 1 < carousel.items.length ? carousel.index + 1
							: carousel.index;

				} else {
					carousel.index = carousel.index - 1 >= 0 ? carousel.index - 1
							: carousel.index;
				}
			}
			float startX = carousel.items[carousel.index].getX()
					+ carousel.items[carousel.index].getWidth() / 2
					- carousel.getWidth() / 2;
			// startX is how far the chosen item's centre is from the carousel's centre; dividing
			// it by snapDuration gives the speed that covers that distance in that time, for
			// example 100 / 0.2 = 500 pixels per second.
			carousel.snapOffset = startX / carousel.snapDuration;
		}
		carousel.totalDrag = 0;
		carousel.dragging = false;
	}

}
