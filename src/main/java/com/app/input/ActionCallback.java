/*
 * Single-method callback that InputHandler runs when Enter is pressed.
 */
package com.app.input;

/** Called when the text input is finished (Enter). */
public interface ActionCallback {
	void onAction();
}
