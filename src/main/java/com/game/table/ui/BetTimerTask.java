/*
 * Each run writes the remaining betting seconds to the status label and then decrements them; once
 * they reach zero, a run changes nothing.
 */
package com.game.table.ui;

/** Updates the betting countdown text. */
class BetTimerTask implements Runnable {
    public void run() {
        if (room.betSecondsLeft > 0) {
            room.statusLabel.setText("Thời gian đặt cược còn " + room.betSecondsLeft + " giây");
            room.betSecondsLeft--;
        }
    }
    
    BetTimerTask(GameRoom room) {
        this.room = room;
    }

    private final GameRoom room;
}
