package com.app.input;

/** Enumeration of all types of Input. */
public enum InputSource {
	MOTION,
	GESTURE,
	KEY,
	/**
	 * Never routed by InputScreen.routeEvent.
	 */
	WINDOW,
}
