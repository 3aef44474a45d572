/*
 * Drives InputHandler against a real Stage in a headless backend: showKeyboard sets a field's mode
 * and gives it keyboard focus. keyDown handles Enter only while a field is open, and finishInput
 * closes it.
 */
package com.app.core.input.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.app.input.ActionCallback;
import com.app.testing.Headless;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class InputHandlerTest {

	@Test
	public void modesFocusAndEnterCallback() {
		Headless.start();
		Stage stage = new Stage(new FitViewport(800, 480), new SpriteBatch());
		TextFieldStyle style = new TextFieldStyle(new BitmapFont(), Color.WHITE, null, null, null);
		TextField password = new TextField("", style);
		TextField amount = new TextField("", style);
		stage.addActor(password);
		stage.addActor(amount);
		final int[] done = new int[1];
		InputHandler input = new InputHandler();

		assertFalse("Enter with no field open goes on to the stage", input.keyDown(Input.Keys.ENTER));

		// Mode 2 turns on password masking and moves stage focus to the field.
		input.showKeyboard(password, 2, 0);
		assertTrue(password.isPasswordMode());
		assertSame(password, stage.getKeyboardFocus());

		input.showKeyboard(amount, 1, 0);
		assertFalse(amount.isPasswordMode());
		// Mode 1 installs a filter that turns away letters and accepts digits.
		assertFalse(amount.getTextFieldFilter().acceptChar(amount, 'a'));
		assertTrue(amount.getTextFieldFilter().acceptChar(amount, '7'));

		input.setCallback(new ActionCallback() {
			public void onAction() {
				done[0]++;
			}
		});
		// Other keys return false so the stage still gets them.
		assertFalse(input.keyDown(Input.Keys.A));
		// Enter returns true and runs the callback once.
		assertTrue(input.keyDown(Input.Keys.ENTER));
		assertEquals(1, done[0]);

		input.finishInput();
		assertNull(stage.getKeyboardFocus());
		// With no field open, Enter is passed on and the callback stays at one call.
		assertFalse(input.keyDown(Input.Keys.ENTER));
		assertEquals(1, done[0]);
	}
}
