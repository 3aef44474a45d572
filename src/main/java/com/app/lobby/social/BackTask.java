/*
 * Runnable queued after the back button's release animation; it calls the screen's goBack.
 */
package com.app.lobby.social;

class BackTask implements Runnable {
    final BackButtonListener owner;

    BackTask(BackButtonListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        owner.owner.goBack();
    }
}
