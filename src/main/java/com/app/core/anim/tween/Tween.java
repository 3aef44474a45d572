/*
 * Declares an empty abstract base type with no members.
 */
package com.app.core.anim.tween;

public abstract class Tween {
}
