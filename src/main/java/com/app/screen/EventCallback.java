/*
 * Registers and removes Message listeners by event id, optionally under a key.
 */
package com.app.screen;

public interface EventCallback {
	void addListener(String eventId, Message listener);
	void addListenerKeyed(String eventId, String key, Message listener);
	void removeListener(String eventId, Message listener);
}
