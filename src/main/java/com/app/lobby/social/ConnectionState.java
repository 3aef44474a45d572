/*
 * Login screen phase: Connecting during a login attempt, Running once it ends.
 */
package com.app.lobby.social;

public enum ConnectionState {
    Loading,
    Connecting,
    Running
}
