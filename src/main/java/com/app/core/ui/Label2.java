/*
 * Draws a text string placed by an alignment anchor and, when bounds are set, clipped to them by a
 * scissor rectangle. Multi-line text taller than its bounds can be scrolled up and down by
 * dragging. handle() sends a touch-down to beginDrag, a drag to handleDrag, which keeps a clamped
 * dragOffset, and a touch-up to endDrag, which folds that offset into the anchor. draw()
 * recomputes drawPosition from textPosition and the alignment on each call. handleDrag clamps
 * against that drawPosition, so it depends on draw having run since the last move.
 */
package com.app.core.ui;

import com.app.core.anim.tween.Tween;
import com.app.input.InputAction;
import com.app.input.InputEvent2;
import com.app.input.InputListener2;
import com.app.screen.GameBase;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

public class Label2 extends Tween implements InputListener2 {
	protected BitmapFont font; 
	protected Color color, savedColor;
	/**
	 * textPosition is the anchor; drawPosition is the text's top-left corner derived from it
	 * during draw.
	 */
	protected Vector2 textPosition, drawPosition;
	protected String text;
	protected  boolean visible;
	protected Alignment alignment;
	protected GameBase viewport;
	/**
	 * The measured text size, used both for alignment offsets and for the range that dragging may
	 * scroll.
	 */
	protected float textWidth, textHeight;
	protected int lineCount;
	
	// Drag
	protected Rectangle bounds, hitBox;
	protected boolean dragging;
	/**
	 * dragStartY is the touch y where dragging began; dragOffset is the pending vertical shift,
	 * applied in draw until endDrag commits it.
	 */
	protected float dragStartY, dragOffset;

	/**
	 * Adds the offset into the anchor so the text stays where it was dragged; zeroing the offset
	 * keeps it from being applied twice.
	 */
	private void endDrag() {
		if (visible && dragging) {
			dragging = false;
			textPosition.y += dragOffset;
			dragOffset = 0;
		}
	}
	
	/**
	 * Consumes the touch only when the label is visible, the touch hits it and the text is taller
	 * than the bounds; short text returns false so the touch passes on.
	 */
	private boolean beginDrag(float x, float y, float viewportX, float viewportY, float viewWidth, float viewHeight) {
		boolean hit = true;
		if (visible && hitTest(x, y, viewportX, viewportY, viewWidth, viewHeight)) {
			// bounds is non-null here, because hitTest returns false when it is null.
			if (textHeight > bounds.height) {
				dragging = true;
				dragStartY = y;
			} else {
				hit = false;
			}
		} else {
			hit = false;
		}
		return hit;
	}
	private boolean handleDrag(float x, float y, float viewportX, float viewportY, float viewWidth, float viewHeight) {
		boolean handled = false;
		if (visible && dragging && hitTest(x, y, viewportX, viewportY, viewWidth, viewHeight)) {
			// A drag point outside the bounds is ignored, and dragOffset keeps its last value.
			dragOffset = y - dragStartY;
			// Keep the scrolled text within the clipping bounds
			if (drawPosition.y + dragOffset > bounds.y) {
				// Worked case: with bounds.y 100, bounds.height 200, textHeight 500 and
				// drawPosition.y 100, the offset is held in the range -200 to 0, so a drag of +50
				// becomes 0 and a drag of -300 becomes -200.
				dragOffset = bounds.y - drawPosition.y;
			} else if (drawPosition.y + dragOffset < bounds.y + bounds.height - textHeight) {
				dragOffset = bounds.y + bounds.height - textHeight - drawPosition.y;
			}
			handled = true;
		}
		return handled;
	}

	/**
	 * Moves the anchor and the clip bounds together so the scroll area stays over the text;
	 * drawPosition follows on the next draw.
	 */
	public void translateX(float x) {
		textPosition.x += x;
		if (bounds != null) {
			bounds.x += x;
		}
	}
	
	public void draw(SpriteBatch batch) {
		if (visible) {
			// The font may be shared, so its colour is saved here and restored after drawing.
			savedColor = font.getColor().cpy();
			font.setColor(color);
			// Each branch puts the named edge or centre of the text box on textPosition. For
			// example, TOP_RIGHT with textWidth 120 at x 300 starts the text at x 180. A null
			// alignment leaves drawPosition at its last value.
			if (alignment == Alignment.TOP_LEFT) {
				drawPosition.x = textPosition.x;
				drawPosition.y = textPosition.y;
			} else if (alignment == Alignment.TOP_RIGHT) {
				drawPosition.x = textPosition.x - textWidth;
				drawPosition.y = textPosition.y;
			} else if (alignment == Alignment.TOP_CENTER) {
				drawPosition.x = textPosition.x - textWidth / 2;
				drawPosition.y = textPosition.y;
			} else if (alignment == Alignment.BOTTOM_LEFT) {
				drawPosition.x = textPosition.x;
				drawPosition.y = textPosition.y - textHeight;
			} else if (alignment == Alignment.BOTTOM_RIGHT) {
				drawPosition.x = textPosition.x - textWidth;
				drawPosition.y = textPosition.y - textHeight;
			} else if (alignment == Alignment.BOTTOM_CENTER) {
				drawPosition.x = textPosition.x - textWidth / 2;
				drawPosition.y = textPosition.y - textHeight;
			} else if (alignment == Alignment.LEFT_CENTER) {
				drawPosition.x = textPosition.x;
				drawPosition.y = textPosition.y - textHeight / 2;
			} else if (alignment == Alignment.RIGHT_CENTER) {
				drawPosition.x = textPosition.x - textWidth;
				drawPosition.y = textPosition.y - textHeight / 2;
			} else if (alignment == Alignment.CENTER) {
				drawPosition.x = textPosition.x - textWidth / 2;
				drawPosition.y = textPosition.y - textHeight / 2;
			}
			if (bounds != null) {
				// Flushes sprites already batched so the scissor set next does not clip them.
				batch.flush();
				Rectangle scissors = new Rectangle();
				Rectangle clipBounds = new Rectangle(bounds.x, bounds.y, bounds.width, bounds.height);

				// Turns the clip rectangle into window pixels through the viewport's camera and
				// bounds and the batch transform.
				ScissorStack.calculateScissors(viewport.getCamera(), viewport.
						getBounds().x, viewport.getBounds().y, viewport.getBounds().width, viewport.getBounds().height,
						batch.getTransformMatrix(), clipBounds, scissors);
				boolean pushed = ScissorStack.pushScissors(scissors);

				if (!pushed) {
					// The clip area is empty, so nothing of the text is visible.
				} else if (lineCount > 1) {
					font.draw(batch, text, drawPosition.x, drawPosition.y + dragOffset);
				} else {
					font.draw(batch, text, drawPosition.x, drawPosition.y);
				}
				// Flushes while the scissor is still pushed so the text is rendered clipped before
				// the pop.
				batch.flush();
				if (pushed) {
					ScissorStack.popScissors();
				}
			} else {
				// Without bounds there is no clipping and no drag shift; both branches draw the
				// same way.
				if (lineCount > 1) {
					font.draw(batch, text, drawPosition.x, drawPosition.y);
				} else {
					font.draw(batch, text, drawPosition.x, drawPosition.y);
				}
			}
			font.setColor(savedColor);
		}
	}

	/**
	 * Uses the same screen-to-viewport scaling as AnimatedButton; with no bounds it returns false,
	 * so the label takes no touches.
	 */
	public boolean hitTest(float x, float y, float viewportX, float viewportY, float viewWidth, float viewHeight) {
		boolean hit = false;
		if (bounds != null) {
			hitBox.x = viewportX + bounds.x * viewWidth / GameBase.screenWidth;
			hitBox.y = viewportY + bounds.y * viewHeight / GameBase.screenHeight;
			hitBox.width = bounds.width * viewWidth / GameBase.screenWidth;
			hitBox.height = bounds.height * viewHeight / GameBase.screenHeight;
			hit = hitBox.contains(x, y);
		}
		return hit;
	}

	@Override
	public boolean handle(InputEvent2 ev) {
		InputAction action = ev.getAction();
		if (action == InputAction.ACTION_DOWN) {
			return beginDrag(ev.x, ev.y, ev.boundsX, ev.boundsY, ev.boundsWidth, ev.boundsHeight);
		} else {
			if (action == InputAction.ACTION_DRAG) {
				return handleDrag(ev.x, ev.y, ev.boundsX, ev.boundsY, ev.boundsWidth, ev.boundsHeight);
			} else if (action == InputAction.ACTION_UP) {
				endDrag();
			}
			return false;
		}
	}
}
