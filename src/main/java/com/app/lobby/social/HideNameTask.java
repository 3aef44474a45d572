package com.app.lobby.social;

class HideNameTask implements Runnable {
    final GameTableScreen owner;

    HideNameTask(GameTableScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        owner.nameBubble.setVisible(false);
    }
}
