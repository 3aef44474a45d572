package com.app.core.net;

import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * Connection-side callbacks covering requests, value and property updates, login, room joins,
 * latency and reconnects. RequestQueue delivers its queued requests through onMessage. getState
 * reports the connection state as an int.
 */
public interface ServerListener {
    void onConnected();

    void onRequest(Object params, String command, Integer position, boolean critical, Listener listener);

    void onSetValue(String command, Object value, boolean forward);

    void onError(String taskId, String message);

    void onExtensionRequest(String command, String app, ISFSObject params, String destination, Listener listener);

    void onRequestInt(String command, int action, Listener listener);

    void onLatency(float latency);

    void onLogin(ErrorCallback callback);

    void onRoomJoin(Settings settings);

    void onMessage(Request request);

    void onDisconnected();

    void onSetProperty(String command, Object value, boolean forward);

    void onReconnect();

    int getState();
}
