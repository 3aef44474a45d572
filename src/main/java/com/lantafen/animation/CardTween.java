/*
 * Holds one card's animation values: counter, placement, highlight, scale, per-axis scale and
 * rotation; reset() restores all seven to their declared starting values.
 */
package com.lantafen.animation;

import com.a.Resettable;

public class CardTween implements Resettable {
	public int counter = 0;
	public CardPlacement placement = CardPlacement.DEFAULT;
	public CardHighlight highlight = CardHighlight.NORMAL;
	public float scale = 1f;
	public float scaleX = 1f;
	public float scaleY = 1f;
	public float rotation = 0f;

	@Override
	public void reset() {
		counter = 0;
		scale = 1f;
		rotation = 0f;
		placement = CardPlacement.DEFAULT;
		highlight = CardHighlight.NORMAL;
		scaleX = 1f;
		scaleY = 1f;
	}
}
