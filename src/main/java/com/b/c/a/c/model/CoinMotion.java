/*
 * Motion kinds for CoinView, where DEFAULT is the initial and reset value.
 */
package com.b.c.a.c.model;

public enum CoinMotion {
    DEFAULT,
    FLY,
    STAND
}
