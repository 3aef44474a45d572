/*
 * Provides a text input box with an optional background, a hint, password masking and a blinking
 * caret. Edits arrive as TextEdit objects through applyEdit. applyEdit measures the caret's line
 * and its x offset into textSize, then passes the text to setText, which updates the mask and the
 * line count. update() advances the caret blink and the mask timer while focused. draw() works out
 * a horizontal scroll so the caret end fits, draws the background and then the clipped text or
 * hint. It draws the caret with the ShapeRenderer, which requires ending and restarting the
 * SpriteBatch. A touch-down inside the box gives it focus and calls the click listener.
 */
package com.app.core.ui;

import com.app.core.anim.tween.Tween;
import com.app.input.InputAction;
import com.app.input.InputEvent2;
import com.app.input.InputListener2;
import com.app.core.input.edit.EditAction;
import com.app.core.input.edit.TextEdit;
import com.app.screen.GameBase;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

public class TextField extends Tween implements InputListener2 {
	/**
	 * An optional explicit touch area in screen units; when null, hitTest builds one from position
	 * and size.
	 */
	private Rectangle bounds;
	private TextListener changeListener;
	private ClickListener2 clickListener;
	private TextureRegion cursorIcon = null;

	/**
	 * The last edit state passed to applyEdit; clear replaces it with a fresh EDIT state.
	 */
	private TextEdit state;
	private float width, height;
	/**
	 * Pixels the text is shifted left so its measured end fits inside the padding; recomputed on
	 * each draw and also read by getCursorPosition.
	 */
	private float scrollOffset;
	private int inputType;
	/**
	 * One more than the number of '\n' characters in text.
	 */
	private int lineCount;

	private boolean enabled, focused, multiline;
	private float paddingLeft, paddingRight, paddingTop, paddingBottom;
	private Color textColor, hintColor;
	/**
	 * maskedText is what is drawn when inputType is 2, which masks the text with asterisks.
	 */
	private String text, hint, maskedText;

	private NinePatch background = null;
	private BitmapFont font = null;
	private int maxLength;
	private Vector2 position;
	private ShapeRenderer shapeRenderer;
	private Rectangle hitBox;
	private Rectangle clip;
	private Camera camera;

	/**
	 * x is the width of the caret's line from its start through the cursor, y is the cap height
	 * and z is the caret's 1-based line number.
	 */
	private Vector3 textSize;
	private Color savedColor;
	private GlyphLayout textBounds = new GlyphLayout();
	/**
	 * Seconds into the current caret blink cycle.
	 */
	private float blinkTime;
	/**
	 * -1 when idle; otherwise the seconds since the last typed character was revealed.
	 */
	private float maskTimer;
	private int maxHeight;
	private int maxWidth;

	/**
	 * font must be non-null, because its cap height is read at the end of the constructor.
	 */
	public TextField(float x, float y, String text, BitmapFont font, Camera camera, Rectangle clip,
			ShapeRenderer shapeRenderer) {
		this.position = new Vector2(x, y);
		this.camera = camera;
		this.clip = clip;
		this.text = text;
		hint = "";
		maskedText = "";
		inputType = 0;
		maxLength = 0;
		enabled = true;
		this.font = font;
		this.textColor = Color.BLACK;
		// The hint colour is the text colour at 40% alpha, computed once here.
		hintColor = new Color(textColor.r, textColor.g, textColor.b, 0.4f);
		this.maxWidth = 1024;
		this.maxHeight = 1024;
		paddingLeft = 5;
		paddingRight = 5;
		paddingTop = 5;
		paddingBottom = 2;
		maskTimer = -1;
		lineCount = 1;
		this.shapeRenderer = shapeRenderer;
		textSize = new Vector3(0, this.font.getCapHeight(), 1);
		hitBox = new Rectangle();
	}

	/**
	 * A hit sets focus, but a miss does not clear it.
	 */
	private boolean handleTouchDown(float x, float y, float viewportX, float viewportY, float viewWidth,
			float viewHeight) {
		boolean hit = true;
		if (enabled && hitTest(x, y, viewportX, viewportY, viewWidth, viewHeight)) {
			focused = true;
			if (clickListener != null) {
				clickListener.onClick();
			}
		} else {
			hit = false;
		}
		return hit;
	}

	/**
	 * Example: "a\nb\n" gives 3.
	 */
	private void countLines() {
		lineCount = 1;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == '\n') {
				lineCount++;
			}
		}
	}

	/**
	 * Each extra line adds one line height. For example, height 40, line height 20 and 3 lines
	 * give 80.
	 */
	public float getHeight() {
		if (multiline) {
			return height + font.getLineHeight() * (lineCount - 1);
		} else {
			return height;
		}
	}

	public void update(double delta) {
		if (enabled && focused) {
			blinkTime += delta;
			// In password mode the last typed character stays visible for half a second
			if (maskTimer >= 0) {
				maskTimer += delta;
				// After 0.5 s the mask becomes all asterisks, hiding the revealed character, and
				// the timer returns to idle.
				if (maskTimer > 0.5f) {
					maskedText = "";
					for (int i = 0; i < text.length(); i++) {
						maskedText += "*";
					}
					maskTimer = -1;
				}
			}
		}
	}

	public void setX(float x) {
		this.position.x = x;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	/**
	 * Needs state.text to hold at least cursor + 1 characters. Example: with "ab\ncd" and cursor
	 * 4, lines is 2, last is 2, and the measured span is "cd".
	 */
	public void applyEdit(TextEdit state) {
		this.state = state;
		EditAction action = state.action;

		int lines = 1;
		int last = -1;
		for (int i = 0; i <= this.state.cursor; i++) {
			if (this.state.text.get(i) == '\n') {
				lines++;
				last = i;
			}
		}

		String str = this.state.text.toString("");
		CharSequence seq = str.subSequence(last + 1, this.state.cursor + 1);

		GlyphLayout bounds = new GlyphLayout(font, seq);
		textSize.set(bounds.width, font.getCapHeight(), lines);
		// setText runs after the caret is measured, so the mask and lineCount follow the new text.
		setText(this.state.text.toString(""));

		// Only a DONE action reports the full text to the listener.
		if (action == EditAction.DONE && changeListener != null) {
			changeListener.onChange(text);
		}
	}

	/**
	 * The width and height set here also drive the hit box, scrolling, clipping and caret
	 * placement.
	 */
	public void setBackground(NinePatch background, float width, float height) {
		this.background = background;
		this.width = width;
		this.height = height;
	}

	public void draw(SpriteBatch batch) {
		if (enabled) {
			// In password mode the masked string is measured, since that is what gets drawn.
			if (inputType == 2) {
				textBounds.setText(font, maskedText);
			}
			if (inputType == 2) {
				if (textBounds.width > this.width - paddingLeft - paddingRight) {
					// Example: width 200, padding 5 + 5 and text 250 wide give 62, so the text
					// ends 2 px inside the right padding.
					scrollOffset = textBounds.width - this.width + paddingLeft + paddingRight + 2f;
				} else {
					scrollOffset = 0;
				}
			} else {
				// Other modes use the caret's measured width, so scrolling keeps the caret visible
				// rather than the end of the text.
				if (textSize.x > this.width - paddingLeft - paddingRight) {
					scrollOffset = textSize.x - this.width + paddingLeft + paddingRight + 2f;
				} else {
					scrollOffset = 0;
				}
			}
			if (background != null) {
				if (multiline) {
					// Extra lines extend the background downward by one line height each.
					background.draw(batch, position.x, position.y - font.getLineHeight() * (lineCount - 1), width,
							height + font.getLineHeight() * (lineCount - 1));
				} else {
					background.draw(batch, position.x, position.y, width, height);
				}
			}

			if (cursorIcon != null) {
				batch.draw(cursorIcon, position.x, position.y);
			}

			if (font != null) {
				// Flushes before the colour and scissor change so earlier sprites are unaffected.
				batch.flush();
				savedColor = font.getColor().cpy();
				font.setColor(textColor);
				// Measures the full text here; the password caret branch measures the mask again
				// before using textBounds.
				textBounds.setText(font, text);

				Rectangle scissors = new Rectangle();

				float offsetY = 0;
				if (multiline) {
					// Moves the clip rectangle down to cover the extra lines.
					offsetY = -font.getLineHeight() * (lineCount - 1);
				}

				Rectangle clipBounds = new Rectangle(position.x + paddingLeft, position.y + offsetY + paddingTop, width
						- paddingLeft - paddingRight, getHeight() - paddingTop - paddingBottom);
				// The clip field gives the viewport used to turn the padded inner rectangle into
				// window pixels.
				ScissorStack.calculateScissors(camera, clip.x, clip.y, clip.width, clip.height, batch.getTransformMatrix(),
						clipBounds, scissors);
				boolean pushed = ScissorStack.pushScissors(scissors);

				if (!pushed) {
					// The clip area is empty, so nothing of the text is visible.
				} else if (text.length() <= 0) {
					// Empty text shows the hint, centred vertically and unscrolled.
					font.setColor(hintColor);
					font.draw(batch, hint, position.x + paddingLeft, position.y + height / 2 - font.getCapHeight() / 2);
				} else {
					if (inputType == 2) {
						font.draw(batch, maskedText, position.x + paddingLeft - scrollOffset, position.y + (height - font.getCapHeight()) / 2 - font.getLineHeight() * (lineCount - 1));
					} else {
						font.draw(batch, text, position.x + paddingLeft - scrollOffset, position.y + (height - font.getCapHeight()) / 2 - font.getLineHeight() * (lineCount - 1));
					}
				}

				batch.flush();
				if (pushed) {
					ScissorStack.popScissors();
				}

				font.setColor(savedColor);
			}

			// The caret shows once blinkTime passes 0.4 and the cycle restarts after 1, so it
			// shows for about 0.6 s out of each second.
			if (focused && blinkTime > 0.4f) {
				if (blinkTime > 1) {
					blinkTime = 0;
				}
				// The batch is ended so the ShapeRenderer can draw, then restarted for later
				// sprites.
				batch.end();
				shapeRenderer.setProjectionMatrix(camera.combined);
				shapeRenderer.begin(ShapeType.Line);
				shapeRenderer.setColor(textColor);
				if (inputType == 2) {
					textBounds.setText(font, maskedText);
					// In password mode the caret sits at the end of the masked text.
					shapeRenderer.line(position.x + paddingLeft + textBounds.width - scrollOffset, position.y + height
							/ 2 - font.getCapHeight() * 0.6f, position.x + paddingLeft + textBounds.width - scrollOffset,
							position.y + height / 2 + font.getCapHeight() * 0.6f);
				} else {
					shapeRenderer.line(position.x + paddingLeft + textSize.x - scrollOffset, position.y + height / 2
							- font.getLineHeight() * (lineCount - textSize.z) - font.getCapHeight() * 0.6f, position.x
							+ paddingLeft + textSize.x - scrollOffset, position.y + height / 2
							- font.getLineHeight() * (lineCount - textSize.z) + font.getCapHeight() * 0.6f);
				}
				shapeRenderer.end();
				batch.begin();
			}
		}
	}

	/**
	 * In password mode, longer text gives all asterisks plus the new last character and starts the
	 * mask timer, so "ab" to "abc" gives "**c". Shorter text gives all asterisks, and equal length
	 * leaves the mask as it is.
	 */
	public void setText(String text) {
		if (inputType == 2) {
			if (text.length() > this.text.length()) {
				maskedText = "";
				for (int i = 0; i < text.length() - 1; i++) {
					maskedText += "*";
				}
				maskedText += text.charAt(text.length() - 1);
				maskTimer = 0;
			} else if (text.length() < this.text.length()) {
				maskedText = "";
				for (int i = 0; i < text.length(); i++) {
					maskedText += "*";
				}
			}
		}
		this.text = text;
		countLines();
	}

	public void setMultiline(boolean multiline) {
		this.multiline = multiline;
	}

	/**
	 * Without bounds, the box starts lower by the extra lines and grows by them, matching the
	 * drawn background.
	 */
	public boolean hitTest(float x, float y, float viewportX, float viewportY, float viewWidth, float viewHeight) {
		if (bounds == null) {
			float elHeight = height;
			if (multiline) {
				elHeight += font.getLineHeight() * (lineCount - 1);
			}

			hitBox.x = viewportX + position.x * viewWidth / GameBase.screenWidth;
			hitBox.y = viewportY + (position.y - font.getLineHeight() * (lineCount - 1)) * viewHeight
					/ GameBase.screenHeight;
			hitBox.width = width * viewWidth / GameBase.screenWidth;
			hitBox.height = elHeight * viewHeight / GameBase.screenHeight;
			return hitBox.contains(x, y);
		} else {
			hitBox.x = viewportX + bounds.x * viewWidth / GameBase.screenWidth;
			hitBox.y = viewportY + bounds.y * viewHeight / GameBase.screenHeight;
			hitBox.width = bounds.width * viewWidth / GameBase.screenWidth;
			hitBox.height = bounds.height * viewHeight / GameBase.screenHeight;
			return hitBox.contains(x, y);
		}
	}

	/**
	 * Only touch-down is handled; every other action returns false.
	 */
	@Override
	public boolean handle(InputEvent2 ev) {
		InputAction action = ev.getAction();
		if (action == InputAction.ACTION_DOWN) {
			return handleTouchDown(ev.x, ev.y, ev.boundsX, ev.boundsY, ev.boundsWidth,
					ev.boundsHeight);
		} else {
			return false;
		}
	}

	public float getY() {
		return position.y;
	}

	public void setY(float y) {
		this.position.y = y;
	}

	public void setInputType(int inputType) {
		this.inputType = inputType;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	/**
	 * Returns a new vector at the start of the scrolled text, using the same y formula as the
	 * drawn text.
	 */
	public Vector2 getCursorPosition() {
		return new Vector2(position.x + paddingLeft - scrollOffset, position.y + (height - font.getCapHeight()) / 2
				- font.getLineHeight() * (lineCount - 1));
	}

	public void setHeight(float height) {
		this.height = height;
	}

	/**
	 * Resets the text, mask and caret measure to an empty first line; focus and the blink timer
	 * are left as they are.
	 */
	public void clear() {
		state = new TextEdit(EditAction.EDIT);
		text = "";
		countLines();
		maskedText = "";
		textSize.set(0, font.getCapHeight(), 1);
	}
}
