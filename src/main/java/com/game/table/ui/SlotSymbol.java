/*
 * Eight symbols, each with a fixed payout value; CHUONG and DUA share 200.
 */
package com.game.table.ui;

public enum SlotSymbol {
    TAO(50),
    CAM(100),
    BONG(150),
    CHUONG(200),
    DUA(200),
    SAO(300),
    BAY(400),
    BAR(1000);

    public int payout;

    private SlotSymbol(int payout) {
        this.payout = payout;
    }
}
