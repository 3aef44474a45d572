/*
 * Motion kinds for CoinStack, parallel to CoinMotion; DEFAULT is the reset value.
 */
package com.b.c.a.c.model;

public enum CoinStackMotion {
    DEFAULT,
    FLY,
    STAND
}
