/*
 * Anchor choices that tell Label2.draw which point of the text box sits on its position.
 */
package com.app.core.ui;

public enum Alignment {
	CENTER, TOP_LEFT, TOP_RIGHT, TOP_CENTER, BOTTOM_LEFT, BOTTOM_RIGHT, BOTTOM_CENTER, LEFT_CENTER, RIGHT_CENTER;
}
