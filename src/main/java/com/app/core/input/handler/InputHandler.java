/*
 * Holds one field and one callback at a time. showKeyboard sets the field up and focuses it,
 * setCallback registers what Enter runs, and keyDown acts only while both are set. hideKeyboard
 * and clearListeners forget the field, and clearListeners also forgets the callback.
 */
package com.app.core.input.handler;

import com.app.input.ActionCallback;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * The text-input service. It remembers the field being edited, puts it in password mode (type 2)
 * or digits only (type 1), and calls the callback when Enter finishes the input. As the first input
 * processor it sees every key before the stages do.
 */
public class InputHandler extends InputAdapter {
	private TextField field;
	private ActionCallback callback;

	/**
	 * type 0 is text, 1 a number and 2 a password; the field keeps its own line mode.
	 */
	public void showKeyboard(TextField field, int type, int lines) {
		this.field = field;
		// Any type other than 1 or 2 leaves the field's password mode and filter as they already
		// are.
		if (type == 2) {
			field.setPasswordCharacter('*');
			field.setPasswordMode(true);
		} else if (type == 1) {
			field.setTextFieldFilter(new TextField.TextFieldFilter.DigitsOnlyFilter());
		}
		// Focus is given only when the field is already on a stage.
		Stage stage = field.getStage();
		if (stage != null) {
			stage.setKeyboardFocus(field);
		}
		Gdx.input.setOnscreenKeyboardVisible(true);
	}

	public void setCallback(ActionCallback callback) {
		this.callback = callback;
	}

	/** Closes the keyboard: the field loses the focus. */
	public void hideKeyboard() {
		// The callback stays set here, so after a later showKeyboard with a new field, Enter runs
		// it again.
		if (field != null && field.getStage() != null) {
			field.getStage().setKeyboardFocus(null);
		}
		field = null;
		Gdx.input.setOnscreenKeyboardVisible(false);
	}

	/** Ends the input after its callback ran. */
	public void finishInput() {
		hideKeyboard();
	}

	/** Forgets the field and the callback of the screen that is left. */
	public void clearListeners() {
		// Neither hides the on-screen keyboard nor clears the stage focus.
		field = null;
		callback = null;
	}

	@Override
	public boolean keyDown(int keycode) {
		// Returning true consumes Enter, so later processors never see it; every other key returns
		// false and passes on.
		if ((keycode == Input.Keys.ENTER || keycode == Input.Keys.NUMPAD_ENTER) && field != null && callback != null) {
			callback.onAction();
			return true;
		}
		return false;
	}
}
