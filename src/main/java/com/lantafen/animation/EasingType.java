/*
 * Easing curves, quadratic through elastic plus Linear, that Keyframes stores in its keyframes
 * array.
 */
package com.lantafen.animation;

public enum EasingType {
	EaseInQuad, EaseOutQuad, EaseInOutQuad, EaseInCubic, EaseOutCubic, EaseInOutCubic, EaseInQuart, EaseOutQuart, EaseInOutQuart, EaseOutBack, EaseInElastic, EaseOutElastic, EaseInOutElastic, Linear
}
