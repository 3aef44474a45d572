/*
 * Component holding a seated player's data: status, action, title, nickname, avatar URL, chips,
 * bet, progress, seat index, timestamp, level and ready flag. createUserSeat sets only some of
 * these fields. reset() zeroes the numbers, empties the strings, clears ready and sets both enums
 * back to DEFAULT.
 */
package com.b.c.a.c.model;

import com.a.Resettable;

public class PlayerInfo implements Resettable {

    public PlayerStatus status = PlayerStatus.DEFAULT;
    public PlayerAction action = PlayerAction.DEFAULT;
    public String title = "", nickname = "", avatarUrl = "";
    public float chips, progress = 0, bet;
    public int seatIndex;
    public long timestamp;
    public int level;
    public boolean ready = false;

    @Override
    public void reset() {
        status = PlayerStatus.DEFAULT;
        action = PlayerAction.DEFAULT;
        title = "";
        nickname = "";
        avatarUrl = "";
        chips = 0;
        progress = 0;
        bet = 0;
        seatIndex = 0;
        timestamp = 0;
        level = 0;
        ready = false;
    }
}
