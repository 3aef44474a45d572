/*
 * Runnable run after the reconnect button's release animation; it calls the screen's goBack, as
 * BackTask does.
 */
package com.app.lobby.social;

class ReconnectTask implements Runnable {
    final ReconnectButtonListener owner;

    ReconnectTask(ReconnectButtonListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        owner.owner.goBack();
    }
}
