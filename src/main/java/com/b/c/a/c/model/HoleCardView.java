/*
 * Component for a hole card with the same fields as CardView, but typed with HoleCardFace and
 * HoleSlot so the two are distinct component types. reset() restores the declared starting values,
 * such as rotation from -0.6 to 0.6 and duration 1.
 */
package com.b.c.a.c.model;

import com.a.Resettable;

public class HoleCardView implements Resettable {

    public int cardIndex = 0;
    public String imageName = "card";
    public float rotationFrom = -0.6f, rotationTo = 0.6f, startDelay = 0, duration = 1, scale = 1;
    public HoleCardFace face = HoleCardFace.NORMAL;
    public HoleSlot slot = HoleSlot.DEFAULT;
    @Override
    public void reset() {
        cardIndex = 0;
        slot = HoleSlot.DEFAULT;
        imageName = "card";
        rotationFrom = -0.6f;
        rotationTo = 0.6f;
        startDelay = 0;
        duration = 1;
        scale = 1;
        face = HoleCardFace.NORMAL;
    }
}
