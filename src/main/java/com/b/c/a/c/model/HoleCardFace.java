/*
 * Face styles for HoleCardView, mirroring CardFace, with NORMAL as the default.
 */
package com.b.c.a.c.model;

public enum HoleCardFace {
    NORMAL,
    MARK
}
