package com.game.ui.listeners;

/**
 * Enumerates two states, Loading then Running, with ordinals 0 and 1.
 */
public enum LoadPhase {
Loading,
Running
}
