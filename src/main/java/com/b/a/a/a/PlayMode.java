/*
 * Playback modes; ActorData starts with NORMAL and resets to it.
 */
package com.b.a.a.a;

public enum PlayMode {
    NORMAL, REVERSED, LOOP_NORMAL, LOOP_REVERSED, LOOP_RANDOM, LOOP_PINGPONG
}
