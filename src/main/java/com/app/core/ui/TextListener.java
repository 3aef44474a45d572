/*
 * Callback that TextField.applyEdit runs with the full text on a DONE edit.
 */
package com.app.core.ui;

public interface TextListener {
	public void onChange(String text);
}
