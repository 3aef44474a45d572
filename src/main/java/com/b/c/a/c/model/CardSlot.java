/*
 * Positions a CardView can occupy, set by createCardLayout; DEFAULT is used after reset.
 */
package com.b.c.a.c.model;

public enum CardSlot {
    DEFAULT,
    HOLE_CARD1,
    HOLE_CARD2,
    DOWN_FLOP_CARD,
    FLOP_CARD,
    TURN_CARD,
    RIVER_CARD
}
