/*
 * Completion callback for ServerListener's connect, login and room-join calls.
 */
package com.app.core.net;

public interface Listener {
    void onSuccess();
    void onFinish();
}
