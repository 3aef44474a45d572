/*
 * Holds parallel per-keyframe arrays of easing, start, end, duration, delay and extra values.
 * Reset nulls all of them, so they must be allocated again before TweenHelper writes into them.
 */
package com.game.poker.core.ecs.components;

import com.a.Resettable;

/**
 * TweenComponent for ECS tween component
 */
public class TweenComponent implements Resettable {

	public EaseType[] easeTypes;

	public float[] startValues;
	public float[] endValues;
	public float[] durations;
	public float[] delays;
	public float[] extras;

	@Override
	public void reset() {
		easeTypes = null;
		startValues = null;
		endValues = null;
		durations = null;
		delays = null;
		extras = null;
	}
}
