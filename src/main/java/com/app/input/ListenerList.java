/*
 * Holds input listeners in a Vector, which each subclass must create before add or clear is used.
 */
package com.app.input;

import java.util.Vector;

public class ListenerList {
	protected Vector<InputListener2> listeners;

	/**
	 * Removes all registered input listeners.
	 */
	public void clearListeners() {
		listeners.clear();
	}

	public void addListener(InputListener2 listener) {
		listeners.add(listener);
	}
}
