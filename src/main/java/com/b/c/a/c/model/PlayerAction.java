/*
 * Actions a PlayerInfo can hold, where DEFAULT is the initial and reset value.
 */
package com.b.c.a.c.model;

public enum PlayerAction {
    DEFAULT,
    FOLD,
    RAISE,
    CALL,
    CHECK,
    ALL_IN,
    SMALL_BLIND,
    BIG_BLIND
}
