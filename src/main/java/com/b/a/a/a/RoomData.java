/*
 * Resettable room and player state: names, table id, sort state, sorted and ready flags, elapsed
 * time and duration, score, timestamp and mode.
 */
package com.b.a.a.a;

import com.a.Resettable;

public class RoomData implements Resettable {

    public SortState sortState = SortState.DEFAULT;
    public String playerName = "";
    public String tableId = "";
    public String roomName = "";
    public boolean sorted = false;
    public boolean ready = false;

    public float elapsed;
    public float duration;
    public int score;
    public long timestamp;

    public RoomMode mode = RoomMode.VIEWING;

    /**
     * Every field goes back to its initial value; elapsed, duration, score and timestamp have no
     * initializer but Java starts them at zero, so fresh and reset objects match.
     */
    @Override
    public void reset() {
        playerName = "";
        tableId = "";
        roomName = "";
        elapsed = 0.0f;
        duration = 0.0f;
        score = 0;
        timestamp = 0;
        sorted = false;
        ready = false;
        mode = RoomMode.VIEWING;
        sortState = SortState.DEFAULT;
    }
}
