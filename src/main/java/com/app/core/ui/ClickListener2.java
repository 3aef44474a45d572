/*
 * Callback that TextField runs when an enabled touch-down hits it.
 */
package com.app.core.ui;

public interface ClickListener2 {
	public void onClick();
}
