/*
 * Two highlight states for a card tween; CardTween starts at NORMAL.
 */
package com.lantafen.animation;

public enum CardHighlight {
NORMAL,MARK,
}
