/*
 * Accepts a StringConsumer that string results are delivered to.
 */
package com.app.screen;

public interface Receiver {
	void setCallback(StringConsumer callback);
}
