/*
 * Component for coins: image key, count, CoinMotion and fly duration, which createCoin fills from
 * its arguments.
 */
package com.b.c.a.c.model;

import com.a.Resettable;

public class CoinView implements Resettable {

    public String imageName = "coin";
    public int count = 1;
    public CoinMotion motion = CoinMotion.DEFAULT;
    public float flyDuration = 0;

    @Override
    public void reset() {
        motion = CoinMotion.DEFAULT;
        imageName = "coin";
        count = 0;
        flyDuration = 0;
    }
}
