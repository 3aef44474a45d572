/*
 * Resettable card state, namely index, card mode, mark type and per-axis scale, whose reset
 * mirrors the field defaults: index 0, DEFAULT, NORMAL and scale 1.
 */
package com.b.a.a.a;

import com.a.Resettable;

public class CardData implements Resettable {
    public int index = 0;

    public CardMode cardMode = CardMode.DEFAULT;
    public MarkType markType = MarkType.NORMAL;

    public float scaleX = 1f;
    public float scaleY = 1f;

    @Override
    public void reset() {
        this.index = 0;
        this.cardMode = CardMode.DEFAULT;
        this.markType = MarkType.NORMAL;

        this.scaleX = 1f;
        this.scaleY = 1f;
    }
}
