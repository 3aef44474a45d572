/*
 * Callback interface that takes one string result from a dialog or an icon.
 */
package com.app.client.dialog;

/** Hears the choice made on a dialog or an icon; the lobby's game icons pass their name. */
public interface DialogListener {
	void onResult(String arg);
}
