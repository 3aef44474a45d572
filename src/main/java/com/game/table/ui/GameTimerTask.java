/*
 * Each run writes the remaining card-reveal seconds to the status label and then decrements them;
 * at zero it leaves the label unchanged.
 */
package com.game.table.ui;

/** Updates the reveal countdown text. */
class GameTimerTask implements Runnable {
    public void run() {
        if (room.gameSecondsLeft > 0) {
            room.statusLabel.setText("Thời gian nặn bài còn " + room.gameSecondsLeft + " giây");
            room.gameSecondsLeft--;
        }
    }
    
    GameTimerTask(GameRoom room) {
        this.room = room;
    }

    private final GameRoom room;
}
