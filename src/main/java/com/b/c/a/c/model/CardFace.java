/*
 * Face styles for CardView, where NORMAL is the default and MARK the alternative.
 */
package com.b.c.a.c.model;

public enum CardFace {
    NORMAL,
    MARK
}
