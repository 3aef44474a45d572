package com.game.ui.listeners;

/**
 * Declares two constants, Loading and Running, in that order, ordinals 0 and 1.
 */
public enum LoadState {
Loading,
Running
}
