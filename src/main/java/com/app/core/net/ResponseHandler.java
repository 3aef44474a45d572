package com.app.core.net;

/**
 * Server replies and events, as command-value pairs or bare commands, plus connection changes.
 */
public interface ResponseHandler {
    void onPairResponse(String command, String value, Lifecycle lifecycle);

    void onStringResponse(String command, Lifecycle lifecycle);

    void onConnect(Lifecycle lifecycle);

    void onDisconnect(Reporter reporter);

    void onPairEvent(String command, String value, Lifecycle lifecycle);

    void onStringEvent(String command, Lifecycle lifecycle);
}
