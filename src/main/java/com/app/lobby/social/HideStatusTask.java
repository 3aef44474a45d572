/*
 * Runnable that hides the login screen's status bubble and changes nothing else.
 */
package com.app.lobby.social;

class HideStatusTask implements Runnable {
    final LoginScreen owner;

    HideStatusTask(LoginScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        owner.statusBubble.setVisible(false);
    }
}
