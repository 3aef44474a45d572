package com.app.lobby.social;

class HideStatusTask implements Runnable {
    final GameTableScreen owner;

    HideStatusTask(GameTableScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        owner.statusBubble.setVisible(false);
    }
}
