/*
 * Component holding one name string, which createUserSeat adds only for a non-null timeBank.
 */
package com.b.c.a.c.model;

import com.a.Resettable;

public class NameTag implements Resettable {

    public String name = "";

    @Override
    public void reset() {
        name = "";
    }
}
