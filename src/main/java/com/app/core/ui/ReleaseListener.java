/*
 * Callback interface with a single onRelease method that takes no arguments.
 */
package com.app.core.ui;

public interface ReleaseListener {
	void onRelease();
}
