/*
 * Each run writes the remaining seconds into the room's countdown label and decrements them; at
 * zero it does nothing, so the last text stays shown.
 */
package com.game.table.ui;

class CountdownRunnable implements Runnable{
    final RoomScreen room;

    CountdownRunnable(RoomScreen _room){
        room = _room;
    }

    @Override
    public void run() {
        if(room.countdownSeconds > 0){
            room.countdownLabel.setText("Thời gian báo sâm còn " + room.countdownSeconds + " giây");
            --room.countdownSeconds;
        }
    }
};
