/*
 * Text alignment choices for TextOverlay, which defaults to CENTER.
 */
package com.b.c.a.c.model;

public enum Alignment {
    LEFT,
    CENTER,
    RIGHT
}
