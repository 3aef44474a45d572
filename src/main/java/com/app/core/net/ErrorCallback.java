/*
 * Failure callback carrying a message and a reason string.
 */
package com.app.core.net;

public interface ErrorCallback {
    void onFailure(String message, String reason);
}
