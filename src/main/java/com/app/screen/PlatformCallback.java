/*
 * Declares the host dialog calls; AppConfig keeps the implementation it is given and returns it
 * from getPlatformCallback, and on desktop that is a HostDialogs.
 */
package com.app.screen;

/**
 * The host's dialogs that the lobby reports to: a name chosen on its choice dialog, the id of a
 * dismissed dialog or of the app's exit, and an item the host asked to process. The last
 * argument of each is a callback the callers leave null.
 */
public interface PlatformCallback {
	void onChoice(String name, Object callback);
	void onDismiss(String id, Object callback);
	void process(Object item, Object callback);
}
