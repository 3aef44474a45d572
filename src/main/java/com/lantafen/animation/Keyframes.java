/*
 * Holds six arrays of keyframe data, all null until assigned; reset() nulls them again, so they
 * must be set before any read.
 */
package com.lantafen.animation;

import com.a.Resettable;

public class Keyframes implements Resettable {

	public EasingType[] keyframes;
	public float[] positions;
	public float[] times;
	public float[] values;
	public float[] velocities;
	public float[] offsets;

	@Override
	public void reset() {
		keyframes = null;
		positions = null;
		times = null;
		values = null;
		velocities = null;
		offsets = null;
	}
}
