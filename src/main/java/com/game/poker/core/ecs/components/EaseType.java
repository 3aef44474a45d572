/*
 * Easing curves a TweenComponent can name per keyframe; TweenHelper stores two per entity.
 */
package com.game.poker.core.ecs.components;

public enum EaseType {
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
