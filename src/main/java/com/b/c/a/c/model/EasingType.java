/*
 * Easing curve for one slot of TweenKeyframes.easings; a newly built array holds null until
 * written.
 */
package com.b.c.a.c.model;

public enum EasingType {
    EaseInQuad,
    EaseOutQuad,
    EaseInOutQuad,
    EaseInCubic,
    EaseOutCubic,
    EaseInOutCubic,
    EaseInQuart,
    EaseOutQuart,
    EaseInOutQuart,
    EaseOutBack,
    EaseInElastic,
    EaseOutElastic,
    EaseInOutElastic,
    Linear
}
