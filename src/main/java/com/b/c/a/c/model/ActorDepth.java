/*
 * Three depth values that createIndexedActorAnimation stores in IndexedAnimation.depth.
 */
package com.b.c.a.c.model;

public enum ActorDepth {
    ACTOR_3,
    ACTOR_2,
    ACTOR_1
}
