/*
 * Playback modes for IndexedAnimation, with the same constants as PlayMode and NORMAL as the
 * default.
 */
package com.b.c.a.c.model;

public enum LoopMode {
    NORMAL,
    REVERSED,
    LOOP_NORMAL,
    LOOP_REVERSED,
    LOOP_RANDOM,
    LOOP_PINGPONG
}
