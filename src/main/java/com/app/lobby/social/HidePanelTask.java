package com.app.lobby.social;

class HidePanelTask implements Runnable {
    final GameTableScreen owner;

    HidePanelTask(GameTableScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        owner.panelBubble.setVisible(false);
    }
}
