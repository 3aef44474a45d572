package com.b.c.a.c.model;

import com.ecs.Poolable;

/**
 * Single string label; createUserSeat adds it only when timeBank is non-null.
 */
public class NameTag implements Poolable {

    public String name = "";

    @Override
    public void reset() {
        name = "";
    }
}
