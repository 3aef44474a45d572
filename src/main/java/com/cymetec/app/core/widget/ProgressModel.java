/*
 * Declares the single read through which a scroller's position is taken.
 */
package com.cymetec.app.core.widget;

/** A scroller's position from 0 (start) to 1 (end). */
public interface ProgressModel {
	float getProgress();
}
