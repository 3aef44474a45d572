/*
 * Component describing one card sprite: index, image key, rotation range, opening delay and
 * duration, scale, face and slot. reset() restores the declared starting values, such as rotation
 * from -0.6 to 0.6 and duration 1.
 */
package com.b.c.a.c.model;

import com.a.Resettable;

public class CardView implements Resettable {

    public int cardIndex = 0;
    public String imageName = "card";
    public float rotationFrom = -0.6f, rotationTo = 0.6f, startDelay = 0, duration = 1, scale = 1;
    public CardFace face = CardFace.NORMAL;
    public CardSlot slot = CardSlot.DEFAULT;

    @Override
    public void reset() {
        cardIndex = 0;
        slot = CardSlot.DEFAULT;
        imageName = "card";
        rotationFrom = -0.6f;
        rotationTo = 0.6f;
        startDelay = 0;
        duration = 1;
        scale = 1;
        face = CardFace.NORMAL;
    }
}
