package com.app.lobby.social;

class HideMessageTask implements Runnable {
    final GameTableScreen owner;

    HideMessageTask(GameTableScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        owner.messageBubble.setVisible(false);
    }
}
