/*
 * Dealing order stored in DealCards.order, which is DEFAULT after reset.
 */
package com.b.c.a.c.model;

public enum DealOrder {
    DEFAULT,
    ONE,
    TWO,
    THREE
}
