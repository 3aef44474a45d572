/*
 * Named easing curves; TweenData holds an array of these.
 */
package com.b.a.a.a;

public enum Easing {
    EaseInQuad, EaseOutQuad, EaseInOutQuad, EaseInCubic, EaseOutCubic, EaseInOutCubic, EaseInQuart, EaseOutQuart, EaseInOutQuart, EaseOutBack, EaseInElastic, EaseOutElastic, EaseInOutElastic, Linear
}
