package com.app.input;

/** Input handler ordered by priority; the handler with the highest priority receives events and back-key cancels. */
public interface PrioritizedHandler {
	void handle(InputEvent2 event);
	void cancel();
	/**
	 * When priorities tie, sorting keeps insertion order, so the last added handler wins.
	 */
	int getPriority();
}
