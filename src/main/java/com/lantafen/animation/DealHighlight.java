/*
 * Two highlight states for a deal tween; DealTween starts at NORMAL.
 */
package com.lantafen.animation;

public enum DealHighlight {
NORMAL,MARK,
}
