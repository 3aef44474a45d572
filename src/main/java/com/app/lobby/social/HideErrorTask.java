package com.app.lobby.social;

class HideErrorTask implements Runnable {
    final GameTableScreen owner;

    HideErrorTask(GameTableScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        owner.messageBubble.setVisible(false);
    }
}
