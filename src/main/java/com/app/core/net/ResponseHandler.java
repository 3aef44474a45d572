package com.app.core.net;

/**
 * The social (Facebook) service: its login, reported through a Reporter, and its bonus
 * requests, whose Lifecycle hears onStart on failure or cancel and onStop on success.
 */
public interface ResponseHandler {
    void requestBonus(String command, String value, Lifecycle lifecycle);

    void onStringResponse(String command, Lifecycle lifecycle);

    void requestInviteBonus(Lifecycle lifecycle);

    void connect(Reporter reporter);

    void requestAlternateBonus(String command, String value, Lifecycle lifecycle);

    void onStringEvent(String command, Lifecycle lifecycle);
}
