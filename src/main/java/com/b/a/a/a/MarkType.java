/*
 * Mark kinds; CardData starts with NORMAL and resets to it.
 */
package com.b.a.a.a;

public enum MarkType {
    NORMAL, MARK, EFFECT
}
