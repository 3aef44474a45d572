/*
 * Holds static reel state for the whole screen: SlotMachineScreen fills the blank and symbol
 * drawables once its atlas loads, and spin() sets both switches before starting the reels.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * The reels' shared art and switches, set by the slot machine screen. stopAllowed lets spinning
 * reels slow down and stop; with useReelStops set, the last symbols of a spin come from each
 * reel's reelStops instead of SymbolKind's weights.
 */
public class SlotAssets {
	public static boolean stopAllowed;
	public static boolean useReelStops;
	/** Sizes every symbol image before its symbol's drawable is set. */
	public static Drawable blankDrawable;
	/** Indexed by symbol id, 0 to 11. */
	static Drawable[] symbolDrawables = new Drawable[12];

	/**
	 * There is no bounds check, so an id outside 0 to 11 throws ArrayIndexOutOfBoundsException,
	 * and an id not yet filled by onAssetsLoaded returns null.
	 */
	public static Drawable getSymbolDrawable(int symbolId) {
		return symbolDrawables[symbolId];
	}
}
