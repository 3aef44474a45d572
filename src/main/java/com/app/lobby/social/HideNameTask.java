/*
 * Runnable that hides the login screen's name bubble and changes nothing else.
 */
package com.app.lobby.social;

class HideNameTask implements Runnable {
    final LoginScreen owner;

    HideNameTask(LoginScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        owner.nameBubble.setVisible(false);
    }
}
