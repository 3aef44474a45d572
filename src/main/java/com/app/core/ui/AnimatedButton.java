/*
 * Runs a touch-driven sprite button that is drawn scaled and rotated about its centre. handle()
 * sends a touch-down to hitTest, which maps the button's screen-unit rectangle into the viewport,
 * marks the button down and queues a press. A touch-up queues a release. update() runs on the game
 * loop and fires the queued press and release listeners. It then advances either the elastic
 * bounce animation or, in DYNAMIC mode, an idle pulse, and counts blink frames. draw() reads the
 * down and blink state to choose between the normal texture, the fallback texture or a darkened
 * copy, then draws the child label.
 */
package com.app.core.ui;

import com.app.core.anim.tween.Tween;
import com.app.core.util.Easing;
import com.app.input.InputAction;
import com.app.input.InputEvent2;
import com.app.input.InputListener2;
import com.app.screen.GameBase;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class AnimatedButton extends Tween implements InputListener2 {

	/**
	 * While blinking is set, blinkFrames counts update calls and goes back to 0 once it passes 20.
	 */
	private boolean blinking;
	private int blinkFrames;

	private Label2 child;
	protected TextureRegion texture, fallbackTexture;

	/**
	 * When set, this rectangle in screen units replaces position and size as the touch area.
	 */
	protected Rectangle sourceBounds;

	protected PressListener pressListener;
	protected ReleaseListener releaseListener;

	protected float width;
	protected float height;
	protected float startScaleX;
	protected float startScaleY;
	protected float bounceX;
	protected float bounceY;
	protected float rotation;
	protected float spin;
	/**
	 * Seconds into the bounce animation, capped at duration so that the end test can compare for
	 * equality.
	 */
	protected double elapsed;
	/**
	 * Idle-pulse direction of +1 or -1. It starts at 0, so the first pulse step leaves the scale
	 * at 1, and the clamp below then sets it to +1.
	 */
	protected int pulseDirX;
	protected int pulseDirY;
	/**
	 * Set from input handling and cleared in update, so listeners run in the update pass rather
	 * than inside input dispatch.
	 */
	protected boolean pressedEvent;
	protected boolean releasedEvent;
	protected float scaleX = 1;
	protected float scaleY = 1;
	protected double duration = 0.5;
	protected boolean down = false;
	protected boolean enabled = true;
	protected boolean selected = false;
	protected boolean animating;
	protected AnimationMode mode = AnimationMode.DYNAMIC;

	protected Vector2 position;
	protected Rectangle hitBox;

	public AnimatedButton(float x, float y) {
		position = new Vector2(x, y);
		hitBox = new Rectangle();
	}

	/**
	 * Scales from screen units to the viewport. For example, with screenWidth 800, a viewport 400
	 * wide at viewportX 10 and position.x 100, hitBox.x is 10 + 100 * 400 / 800 = 60.
	 */
	private boolean hitTest(float x, float y, float viewportX, float viewportY, float viewWidth, float viewHeight) {
		boolean hit = true;

		if (sourceBounds == null) {
			hitBox.x = viewportX + position.x * viewWidth / GameBase.screenWidth;
			hitBox.y = viewportY + position.y * viewHeight / GameBase.screenHeight;
			hitBox.width = width * viewWidth / GameBase.screenWidth;
			hitBox.height = height * viewHeight / GameBase.screenHeight;
		} else {
			hitBox.x = viewportX + sourceBounds.x * viewWidth / GameBase.screenWidth;
			hitBox.y = viewportY + sourceBounds.y * viewHeight / GameBase.screenHeight;
			hitBox.width = sourceBounds.width * viewWidth / GameBase.screenWidth;
			hitBox.height = sourceBounds.height * viewHeight / GameBase.screenHeight;
		}

		if (enabled && hitBox.contains(x, y)) {
			// Only the first touch-down of a press queues pressedEvent; further downs while the
			// button is held do not.
			if (!down) {
				pressedEvent = true;
			}
			down = true;
		} else {
			hit = false;
		}

		return hit;
	}

	/**
	 * While enabled, every touch-up clears down and queues a release, wherever the touch ends.
	 */
	private void handleRelease() {
		if (enabled) {
			down = false;
			releasedEvent = true;
		}
	}

	public float getX() {
		return position.x;
	}

	/**
	 * While disabled, nothing runs, so any queued events wait until the button is enabled again.
	 */
	public void update(double delta) {
		if (enabled) {
			if (pressedEvent) {
				pressedEvent = false;
				if (pressListener != null) {
					pressListener.onPress();
				}
			}
			if (releasedEvent) {
				releasedEvent = false;
				if (releaseListener != null) {
					releaseListener.onRelease();
				}
			}
			if (animating) {
				elapsed += delta;

				if (elapsed > duration) {
					elapsed = duration;
				}

				// Math.abs keeps the scale non-negative when the elastic curve swings below zero.
				scaleX = Math.abs(Easing.elasticOutWithAmplitude(elapsed, startScaleX, bounceX, duration, bounceX * 0.01f, (float) duration * 0.5f));
				scaleY = Math.abs(Easing.elasticOutWithAmplitude(elapsed, startScaleY, bounceY, duration, bounceY * 0.02f, (float) duration * 0.5f));
				// Eases rotation from spin by -spin, so it settles at 0 when elapsed reaches
				// duration.
				rotation = Easing.elasticOut(elapsed, spin, -spin, duration);

				if (elapsed == duration) {
					animating = false;
				}
			} else if (mode == AnimationMode.DYNAMIC && scaleX > 0 && scaleY > 0) {
				// Idle pulse: scale bounces between 1 and 1.03 on each axis
				scaleX += pulseDirX * delta * 0.06f;
				// At 0.06 per second, X needs 0.5 s to cover the 0.03 range, while Y needs 0.375
				// s, so the two axes drift out of step.
				scaleY += pulseDirY * delta * 0.08f;

				if (scaleX <= 1) {
					scaleX = 1;
					pulseDirX = 1;
				} else if (scaleX >= 1.03f) {
					scaleX = 1.03f;
					pulseDirX = -1;
				}

				if (scaleY <= 1) {
					scaleY = 1;
					pulseDirY = 1;
				} else if (scaleY >= 1.03f) {
					scaleY = 1.03f;
					pulseDirY = -1;
				}
			}

			// The blink lasts a fixed number of update calls, not a fixed time.
			if (blinking) {
				blinkFrames++;
				if (blinkFrames > 20) {
					blinking = false;
					blinkFrames = 0;
				}
			}
		}
	}

	/**
	 * Goes through translateX so the child label moves by the same amount.
	 */
	public void setX(float x) {
		translateX(x - position.x);
	}

	public void setPressListener(PressListener pressListener) {
		this.pressListener = pressListener;
	}

	public void setMode(AnimationMode mode) {
		this.mode = mode;
	}

	public void draw(SpriteBatch batch) {
		if (enabled) {
			// The pressed look shows while down, without a texture, or during a blink on counts 1
			// to 9 and 11 to 19; counts 10 and 20 show the normal texture.
			if (down || blinkFrames % 10 != 0 || texture == null) {
				if (fallbackTexture != null) {
					// The origin at half the width and height makes scale and rotation pivot on
					// the button's centre.
					batch.draw(fallbackTexture, position.x, position.y, width / 2, height / 2, width, height, scaleX, scaleY, rotation);
				} else {
					// No pressed texture: draw the normal one darkened
					batch.setColor(0.7f, 0.7f, 0.7f, 1f);
					batch.draw(texture, position.x, position.y, width / 2, height / 2, width, height, scaleX, scaleY, rotation);
					// Resetting the tint to white keeps later sprites in the same batch from being
					// darkened.
					batch.setColor(1f, 1f, 1f, 1f);
				}
			} else {

				batch.draw(texture, position.x, position.y, width / 2, height / 2, width, height, scaleX, scaleY, rotation);
			}
			if (child != null) {
				child.draw(batch);
			}
		}
	}

	public void setTexture(TextureRegion texture) {
		this.texture = texture;

		if (texture != null) {
			// The size follows the new region; a null texture keeps the previous size.
			this.width = Math.abs(this.texture.getRegionWidth());
			this.height = Math.abs(this.texture.getRegionHeight());
		}
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public boolean handle(InputEvent2 ev) {
		InputAction action = ev.getAction();
		// The hit result tells the dispatcher whether the touch-down was consumed; a touch-up
		// always returns false so other listeners see it too.
		if (action == InputAction.ACTION_DOWN) {
			return hitTest(ev.x, ev.y, ev.boundsX, ev.boundsY, ev.boundsWidth, ev.boundsHeight);
		} else {
			if (action == InputAction.ACTION_UP) {
				handleRelease();
			}
			return false;
		}
	}

	public float getWidth() {
		return width;
	}

	public void setFallbackTexture(TextureRegion fallbackTexture) {
		this.fallbackTexture = fallbackTexture;
	}

	public void setDown(boolean down) {
		this.down = down;
	}

	public void translateX(float x) {
		position.x += x;
		if (child != null) {
			child.translateX(x);
		}
	}
}
