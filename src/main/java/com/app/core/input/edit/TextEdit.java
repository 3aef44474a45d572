/*
 * Mutable holder of a text field's edit state, created with its action and an empty text buffer.
 */
package com.app.core.input.edit;

import com.badlogic.gdx.utils.CharArray;

/** The keyboard's state for a text field: the text and the index of the char before the caret. */
public class TextEdit {
	public EditAction action;
	public int cursor;
	public CharArray text = new CharArray();

	public TextEdit(EditAction action) {
		this.action = action;
	}
}
