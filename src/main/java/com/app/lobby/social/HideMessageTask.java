/*
 * Runnable that hides the login screen's message bubble and changes nothing else.
 */
package com.app.lobby.social;

class HideMessageTask implements Runnable {
    final LoginScreen owner;

    HideMessageTask(LoginScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        owner.messageBubble.setVisible(false);
    }
}
