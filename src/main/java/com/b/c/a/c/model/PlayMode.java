/*
 * Playback modes for Animation, where NORMAL is the default and reset value.
 */
package com.b.c.a.c.model;

public enum PlayMode {
    NORMAL,
    REVERSED,
    LOOP_NORMAL,
    LOOP_REVERSED,
    LOOP_RANDOM,
    LOOP_PINGPONG
}
