/*
 * Single text string, empty on creation and after reset.
 */
package com.b.a.a.a;

import com.a.Resettable;

public class TextData implements Resettable {
    public String text = "";

    @Override
    public void reset() {
        this.text = "";
    }
}
