/*
 * Slots for HoleCardView: DEFAULT or one of two hole positions.
 */
package com.b.c.a.c.model;

public enum HoleSlot {
    DEFAULT,
    HOLE_CARD1,
    HOLE_CARD2,
}
