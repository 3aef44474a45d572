/*
 * Three layer values held by Animation.layer, which defaults to ACTOR_1.
 */
package com.b.c.a.c.model;

public enum ActorLayer {
    ACTOR_3,
    ACTOR_2,
    ACTOR_1
}
