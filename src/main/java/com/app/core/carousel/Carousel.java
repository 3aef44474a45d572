/*
 * A horizontal, touch-driven carousel of SpriteItems: handle routes tap-down, pan, fling and tap
 * events into shared motion flags, and update, run each frame, turns those flags into item
 * movement, scaling and selection. A pan shifts every item by the drag delta, and a fling sets a
 * shared velocity that decays. Once the screen is released and the selected item has stopped, an
 * eased snap moves all resting items until the selected one's center reaches the screen center.
 * Items scale with their distance from center, selectedIndex follows the item nearest the middle,
 * and selectState fires onSelect and onDeselect once per arrival and departure.
 */
package com.app.core.carousel;

import com.app.input.InputAction;
import com.app.input.InputEvent2;
import com.app.input.InputListener2;
import com.app.screen.GameBase;
import com.app.core.util.Easing;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class Carousel implements InputListener2 {
	/**
	 * Shared fling speed in pixels per second, copied to every item on each update while flinging
	 * and cut by 5% per update.
	 */
	private float velocity;
	/**
	 * Sized by setItemCount and filled by addItem; update, draw and pan read every slot, so all
	 * slots must be filled first.
	 */
	private SpriteItem[] items;
	private int selectedIndex;
	private int itemCount;
	/**
	 * A snap toward center is running; it is cleared when elapsed reaches the duration, or by a
	 * pan or a fling.
	 */
	private boolean animating = false;
	/**
	 * Set when a tap starts the snap; until the snap ends it blocks further taps and the
	 * position-based change of selectedIndex.
	 */
	private boolean tapAnimating = false;
	private boolean flinging = false;
	/**
	 * Set by a tap-down inside the area; a fling is accepted only while this is set, and the fling
	 * clears it.
	 */
	private boolean touching = false;
	private boolean enabled = false;
	/**
	 * Per-update x shift for resting items: the eased target x of the selected item minus its
	 * current x.
	 */
	private float animStep = 0;
	private float animDelta = 0;
	private float animStart = 0;
	/**
	 * Scale given to items a quarter screen width or more from center.
	 */
	private float minScale = 1;
	private float elapsed = 0;
	/**
	 * Snap length; it is divided by 1000 because elapsed accumulates dt in seconds.
	 */
	private float durationMs = 500;
	// 1: just centered, 2: staying centered, 3: moved away from center
	private int selectState = 0;
	/**
	 * When set, this replaces the event's bounds as the area the viewport is mapped into for hit
	 * tests.
	 */
	private Rectangle touchArea;
	/**
	 * Screen size at construction; centering uses these values, not the viewport.
	 */
	private int width = GameBase.screenWidth;
	private int height = GameBase.screenHeight;
	private Rectangle viewport = new Rectangle(0, 0, width, height);
	/**
	 * Scratch rectangle rewritten by every hitTest call.
	 */
	private Rectangle hitRect = new Rectangle(viewport);

	public Carousel() {
		enabled = true;
	}

	/**
	 * A pan inside the area cancels any fling or snap and moves every item by deltaX; deltaY is
	 * ignored. Returns true, consuming the pan, only when items exist.
	 */
	private boolean handleDrag(float x, float y, float deltaX, float deltaY, float ss, float tt, float ww, float hh) {
		if (hitTest(x, y, ss, tt, ww, hh)) {
			flinging = false;
			animating = false;
			if (items != null) {
				for (SpriteItem ent: items) {
					ent.setX(ent.getX() + deltaX);
				}
				return true;
			}
		}

		return false;
	}

	/**
	 * Accepts a fling only after a tap-down in the area. Flings faster than 3000 px/s keep their
	 * speed and slower ones are halved, so 2000 becomes 1000, which update then decays.
	 */
	private boolean handleFling(float fx, float fy, int pointer) {
		boolean result = true;
		if (touching) {
			flinging = true;
			touching = false;
			animating = false;
			if (Math.abs(fx) > 3000) {
				velocity = fx;
			}
			else {
				velocity = fx * 0.5f;
			}
		}
		else {
			result = false;
		}


		return result;
	}

	/**
	 * A primary-button press in the area stops all items and sets touching so that a following
	 * fling is accepted. Returns false, so the press is not consumed.
	 */
	private boolean handleTapDown(float x, float y, int count, int button, float ss, float tt, float ww, float hh) {
		if (button == 0 && hitTest(x, y, ss, tt, ww, hh) == true) {
			flinging = false;
			touching = true;
			if (items != null) {
				for (SpriteItem ent: items) {
					if (ent != null) {
						ent.setVelocity(0);
					}
				}
			}
		}
		return false;
	}

	/**
	 * Tapping the selected item fires its onTap and queues its notification, which is delivered
	 * on its next step. Tapping another item deselects the current one, selects it and starts the
	 * snap toward it. Taps are ignored during a tap snap or a fling, and the method always
	 * consumes the tap.
	 */
	private boolean handleTap(float x, float y, int count, int button, float ss, float tt, float ww, float hh) {
		if (button == 0 && hitTest(x, y, ss, tt, ww, hh) == true) {
			if (items != null && tapAnimating == false && flinging == false) {
				for (int i = 0; i < items.length; i++) {
					SpriteItem ent = items[i];
					if (ent.hitTest(x, y, ss, tt, ww, hh)) {
						if (selectedIndex == i) {
							ent.requestNotify();
							ent.onTap();
							return true;
						} else {
							// State 2 means onSelect has fired for the old item, so it needs the
							// matching onDeselect. Resetting to 0 lets the new item fire onSelect
							// when it lands.
							if (selectState == 2) {
								items[selectedIndex].onDeselect();
								items[selectedIndex].setSelected(false);
							}
							selectState = 0;
							selectedIndex = i;
							elapsed = 0;
							animating = true;
							tapAnimating = true;
							animStart = items[selectedIndex].getX();
							// Distance that brings the tapped item's center to the screen center;
							// for example, width 800 and center 550 give -150.
							animDelta = width / 2 - items[selectedIndex].getCenterX();
							return true;
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Fills the next free slot. Call setItemCount first, then call this at most count times.
	 */
	public void addItem(SpriteItem newItem) {
		items[itemCount] = newItem;
		itemCount++;
	}

	/**
	 * Draws each item that has a corner inside the viewport, using unscaled x and y with scaled
	 * width and height. The selected item is skipped in the loop and drawn last, on top, whatever
	 * its position.
	 */
	public void draw(SpriteBatch sb) {
		if (items != null && enabled == true) {
			for (int i = 0; i < items.length; i++) {
				if (i == selectedIndex) {
					continue;
				}
				if (viewport.contains(items[i].getX(), items[i].getY()) ||
					viewport.contains(items[i].getX(), items[i].getY() + items[i].getHeight()) ||
					viewport.contains(items[i].getX() + items[i].getWidth(), items[i].getY()) ||
					viewport.contains(items[i].getX() + items[i].getWidth(), items[i].getY() + items[i].getHeight())) {
					items[i].draw(sb);
				}
			}
			items[selectedIndex].draw(sb);
		}
	}

	public void setEnabled(boolean v) {
		enabled = v;
	}

	/**
	 * Maps the viewport from screen coordinates into the template rectangle, then tests the point.
	 * With screen width 800 and a template at x 100 with width 400, a viewport spanning 0 to 800
	 * maps to 100 to 500.
	 */
	public boolean hitTest(float x, float y, float templateX, float templateY, float templateWidth, float templateHeight) {
		hitRect.x = viewport.x * templateWidth / GameBase.screenWidth + templateX;
		hitRect.y = viewport.y * templateHeight / GameBase.screenHeight + templateY;
		hitRect.width = viewport.width * templateWidth / GameBase.screenWidth;
		hitRect.height = viewport.height * templateHeight / GameBase.screenHeight;

		return hitRect.contains(x, y);
	}

	@Override
	public boolean handle(InputEvent2 e) {
		if (enabled == false) {
			return false;
		}
		if (e.getAction() == InputAction.ACTION_DOWN) {
			if (touchArea != null) {
				return handleTapDown(e.x, e.y, e.pointer, e.button, touchArea.x, touchArea.y, touchArea.width, touchArea.height);
			}
			return handleTapDown(e.x, e.y, e.pointer, e.button, e.boundsX, e.boundsY, e.boundsWidth, e.boundsHeight);
		} else if (e.getAction() == InputAction.ACTION_FLING) {
			return handleFling(e.velocityX, e.velocityY, e.button);
		} else if (e.getAction() == InputAction.ACTION_PAN) {
			if (touchArea != null) {
				return handleDrag(e.x, e.y, e.deltaX, e.deltaY, touchArea.x, touchArea.y, touchArea.width, touchArea.height);
			}
			return handleDrag(e.x, e.y, e.deltaX, e.deltaY, e.boundsX, e.boundsY, e.boundsWidth, e.boundsHeight);
		} else if (e.getAction() == InputAction.ACTION_TAP) {
			if (touchArea != null) {
				return handleTap(e.x, e.y, e.tapCount, e.button, touchArea.x, touchArea.y, touchArea.width, touchArea.height);
			}
			return handleTap(e.x, e.y, e.tapCount, e.button, e.boundsX, e.boundsY, e.boundsWidth, e.boundsHeight);
		}

		return false;
	}

	public void setMinScale(float v) {
		minScale = v;
	}

	/**
	 * Changes only the culling and hit-test region; centering still uses the screen width.
	 */
	public void setViewport(float x, float y, float width, float height) {
		viewport.set(x, y, width, height);
	}

	/**
	 * Must be a valid index into items, because update and draw read that slot directly.
	 */
	public void setSelectedIndex(int i) {
		selectedIndex = i;
	}

	public void setTouchArea(int x, int y, int width, int height) {
		if (touchArea == null) {
			touchArea = new Rectangle();
		}

		touchArea.set(x, y, width, height);
	}

	/**
	 * Per-frame step, in this order: fling decay, snap start and easing, item motion and scale,
	 * then the selectedIndex change and select or deselect notifications.
	 */
	public void update(float dt) {
		if (enabled == false || items == null) {
			return;
		}
		if (flinging) {
			velocity *= 0.95f;
			// The fling ends when its speed is tiny, or when the row has run past an edge: the
			// first item's x at or beyond the right edge, or the last item's x at or before the
			// left. Items zero any speed under 200, so they stop sooner; 1000 px/s falls below 200
			// after 32 frames.
			if (Math.abs(velocity) < 0.5f ||
				items[0].getX() >= width ||
					items[items.length - 1].getX() <= 0) {
				velocity = 0;
			}
			for (SpriteItem ent: items) {
				ent.setVelocity(velocity);
			}
		}
		// once released and stopped, snap the selected item to the center
		if (Gdx.input.isTouched() != true &&
			animating == false &&
			items[selectedIndex].getVelocity() == 0 && items[selectedIndex].getCenterX() != (width >> 1)) {
			elapsed = 0;
			animating = true;
			animStart = items[selectedIndex].getX();
			animDelta = (width >> 1) - items[selectedIndex].getCenterX();
		}

		// Captured before the end check so the final frame still applies its step and lands the
		// item at the eased end position.
		boolean stepping = animating;
		if (animating == true) {
			elapsed += dt;
			if (elapsed >= durationMs / 1000) {
				elapsed = durationMs / 1000;
				animating = false;
				tapAnimating = false;
			}

			animStep = Easing.backOut(elapsed, animStart, animDelta, durationMs / 1000) - items[selectedIndex].getX();
		}
		for (SpriteItem ent: items) {
			// Items still moving under their own velocity are left out of the snap shift.
			if (ent.getVelocity() == 0 && stepping == true) {
				ent.setX(ent.getX() + animStep);
			}
			ent.step(dt);
			// Within a quarter width of center, scale rises linearly from minScale to 1. With
			// width 800 and minScale 0.6, a center at 500 gives (1 - 100/200) * 0.4 + 0.6 = 0.8.
			if (ent.getCenterX() >= (width >> 1) - (width >> 2) &&
				ent.getCenterX() <= (width >> 1) + (width >> 2)) {
				ent.setScale((1 - Math.abs((float) ((width >> 1) - ent.getCenterX()) / (float) (width >> 2))) * (1 - minScale) + minScale);
			} else {
				ent.setScale(minScale);
			}
		}
		// Outside a snap, selectedIndex moves one step toward the item nearer center when the
		// selected one is more than a quarter width off. With width 800, a selected center at 150
		// (below 200) picks the next item; the index is clamped to the array.
		if (tapAnimating == false && animating == false) {
			if (items[selectedIndex].getCenterX() < (width >> 1) - (width >> 2)) {
				selectedIndex++;
				if (selectedIndex >= items.length) {
					selectedIndex = items.length - 1;
				}
			} else if (items[selectedIndex].getCenterX() > (width >> 1) + (width >> 2)) {
				selectedIndex--;
				if (selectedIndex < 0) {
					selectedIndex = 0;
				}
			}
		}
		// A centred resting item fires onSelect once. Moving the selected item off the center
		// fires onDeselect once and clears selected.
		if (animating == false && items[selectedIndex].getCenterX() == (width >> 1) && selectState == 0) {
			selectState++;
		} else if (selectState == 2 && items[selectedIndex].getCenterX() != (width >> 1)) {
			selectState = 3;
		}
		if (selectState == 1) {
			items[selectedIndex].onSelect();
			items[selectedIndex].setSelected(true);
			selectState++;
		} else if (selectState == 3) {
			items[selectedIndex].onDeselect();
			items[selectedIndex].setSelected(false);
			selectState = 0;
		}
	}

	/**
	 * Replaces the array, dropping any earlier items, and restarts filling at slot 0.
	 */
	public void setItemCount(int count) {
		items = new SpriteItem[count];
		itemCount = 0;
	}
}
