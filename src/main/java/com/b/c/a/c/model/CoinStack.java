/*
 * Component for a stack of coins: image key, count, CoinStackMotion and fly duration. reset() sets
 * count to 0 and the other fields to their declared values.
 */
package com.b.c.a.c.model;

import com.a.Resettable;

public class CoinStack implements Resettable {

    public String imageName = "coin";
    public int count = 1;
    public CoinStackMotion motion = CoinStackMotion.DEFAULT;
    public float flyDuration = 0;

    @Override
    public void reset() {
        motion = CoinStackMotion.DEFAULT;
        imageName = "coin";
        count = 0;
        flyDuration = 0;
    }
}
