/*
 * Marker interface with no methods, used as the listener type in EventCallback.
 */
package com.app.screen;

public interface Message {
}
