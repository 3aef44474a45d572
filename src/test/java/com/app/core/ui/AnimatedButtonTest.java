/*
 * Checks that a button registered with TouchInput notes a touch inside its texture and calls its
 * PressListener on the following update, once for each touch-down.
 */
package com.app.core.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.app.input.TouchInput;
import com.app.testing.Headless;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class AnimatedButtonTest {

	@Test
	public void pressInsideCallsPressListenerOnNextUpdate() {
		Headless.start();
		final int[] presses = new int[1];
		AnimatedButton button = new AnimatedButton(100, 100);
		button.setTexture(new TextureRegion(new Texture(new Pixmap(80, 40, Pixmap.Format.RGBA8888))));
		button.setPressListener(new PressListener() {
			public void onPress() {
				presses[0]++;
			}
		});
		// A window twice the game size: game point (120, 110) is pixel (240, 220).
		TouchInput touch = new TouchInput(new Rectangle(0, 0, 1600, 960));
		touch.addListener(button);

		// Pixel (10, 10) is game point (5, 5), outside the button, so the update reports nothing.
		touch.touchDown(10, 10, 0, 0);
		button.update(0.016);
		assertEquals(0, presses[0]);

		touch.touchDown(240, 220, 0, 0);
		assertEquals("fires on update, not during input", 0, presses[0]);
		button.update(0.016);
		assertEquals(1, presses[0]);

		touch.touchDown(240, 220, 0, 0);
		button.update(0.016);
		assertEquals("holding down does not press again", 1, presses[0]);
		// Only after the touch is lifted does a new touch-down inside count as a second press.
		touch.touchUp(0, 0, 0, 0);
		touch.touchDown(240, 220, 0, 0);
		button.update(0.016);
		assertEquals(2, presses[0]);
	}
}
