/*
 * Resettable label settings; reset sets both scales to 1, alignment to CENTER and the image name
 * to the same literal the field initializer uses.
 */
package com.b.a.a.a;

import com.a.Resettable;

public class LabelData implements Resettable {
    @Override
    public void reset() {
        scaleX = 1f;
        scaleY = 1f;
        align = HorizontalAlign.CENTER;
        imageName = "phinh";
    }

    public float scaleX = 1f;
    public float scaleY = 1f;
    public String imageName = "phinh";
    public HorizontalAlign align = HorizontalAlign.CENTER;
}
