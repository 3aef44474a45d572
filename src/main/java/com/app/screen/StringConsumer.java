/*
 * Callback that receives a single string result.
 */
package com.app.screen;

public interface StringConsumer {
	void onResult(String val);
}
