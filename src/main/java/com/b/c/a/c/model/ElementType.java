/*
 * Kinds of backdrop element, which createScene stores in SceneElement.type.
 */
package com.b.c.a.c.model;

public enum ElementType {
    DEFAULT,
    BACKGROUND,
    TABLE,
    CHAIR,
    DEALER
}
