/*
 * Any mode other than DYNAMIC turns off AnimatedButton's idle pulse.
 */
package com.app.core.ui;

public enum AnimationMode {
	STATIC, DYNAMIC;
}
