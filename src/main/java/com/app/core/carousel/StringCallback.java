/*
 * Callback interface that receives one string value.
 */
package com.app.core.carousel;

public interface StringCallback {
	void onValue(String value);
}
