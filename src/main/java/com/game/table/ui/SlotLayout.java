/*
 * Lists 24 slot positions, each pairing an index from 0 to 8 with a wide flag. SO1 is declared
 * last, so its ordinal is 23 and SO2's is 0; values() follows this order, not the numbers in the
 * names.
 */
package com.game.table.ui;

public enum SlotLayout {
    SO2(2, true),
    SO3(7, false),
    SO4(7, true),
    SO5(0, true),
    SO6(0, false),
    SO7(4, true),
    SO8(6, true),
    SO9(6, false),
    SO10(8, true),
    SO11(0, true),
    SO12(3, false),
    SO13(3, true),
    SO14(2, true),
    SO15(5, false),
    SO16(5, true),
    SO17(0, true),
    SO18(6, false),
    SO19(6, true),
    SO20(1, true),
    SO21(1, false),
    SO22(8, true),
    SO23(0, true),
    SO24(2, false),
    SO1(3, true);

    public int slotIndex;
    public boolean wide;

    private SlotLayout(int slotIndex, boolean wide) {
        this.slotIndex = slotIndex;
        this.wide = wide;
    }
}
