/*
 * Callback that AnimatedButton.update runs once for each queued touch-down on the button.
 */
package com.app.core.ui;

public interface PressListener {
	public void onPress();
}
