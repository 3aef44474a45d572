/*
 * Seat status, where createUserSeat maps state 1 to PLAYING and 2 to VIEW.
 */
package com.b.c.a.c.model;

public enum PlayerStatus {
    DEFAULT,
    IN_ROOM,
    VIEW,
    PLAYING
}
