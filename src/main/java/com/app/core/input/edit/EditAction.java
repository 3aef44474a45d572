/*
 * Two-state flag that says whether a text edit is ongoing or finished.
 */
package com.app.core.input.edit;

/** EDIT while the text is being typed, DONE when the edit is finished. */
public enum EditAction {
	EDIT,
	DONE
}
