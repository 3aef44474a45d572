/*
 * Three actor kinds; ActorData starts with ACTOR_1 and resets to it.
 */
package com.b.a.a.a;

public enum ActorType {
    ACTOR_1, ACTOR_2, ACTOR_3
}
