/*
 * Display modes for a CardComponent, which starts at NORMAL and resets to NORMAL.
 */
package com.game.poker.core.ecs.components;

/**
 * Display Modes
 */
public enum DisplayMode {
	NORMAL,
	MARK
}
