/*
 * Kinds of input event, carried in each InputEvent2 next to its InputSource.
 */
package com.app.input;

/** Enumeration of input actions. */
public enum InputAction {
	ACTION_DOWN,
	ACTION_UP,
	ACTION_DRAG,
	ACTION_MOVE,
	ACTION_TAP,
	ACTION_LONGPRESS,
	ACTION_FLING,
	ACTION_PAN,
	ACTION_ZOOM,
	ACTION_PINCH,
	ACTION_PANSTOP,
	ACTION_KEYDOWN,
	ACTION_KEYTYPE,
	ACTION_KEYUP,
	ACTION_SCROLL,
}
