/*
 * Runnable that hides the login screen's message bubble, the same bubble HideMessageTask hides.
 */
package com.app.lobby.social;

class HideErrorTask implements Runnable {
    final LoginScreen owner;

    HideErrorTask(LoginScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        owner.messageBubble.setVisible(false);
    }
}
