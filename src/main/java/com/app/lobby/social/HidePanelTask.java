/*
 * Runnable that hides the login screen's panel bubble and changes nothing else.
 */
package com.app.lobby.social;

class HidePanelTask implements Runnable {
    final LoginScreen owner;

    HidePanelTask(LoginScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        owner.panelBubble.setVisible(false);
    }
}
