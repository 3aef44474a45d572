/*
 * Symbol image for a reel with its own tracked position: the reel's updates shift it, moving it
 * past either end of the slot range wraps it round with a new id, and snapToSlot aligns it when
 * the reel stops.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SlotSymbol2 extends PositionedItem {

	int symbolId;
	SlotReel reel;
	int row;
	Image image;

	public SlotSymbol2(int symbolId, SlotReel reel, int row) {

		this.symbolId = symbolId;
		this.reel = reel;
		this.image = new Image(SlotAssets.blankDrawable);
		this.position = new Vector2();
		updateDrawable();
		this.row = row;
	}

	private void updateDrawable() {
		image.setDrawable(SlotAssets.getSymbolDrawable(symbolId));
	}

	private int randomSymbolId() {
		int roll;
		roll = MathUtils.random(100);
		return SymbolKind.LOAI1.pickSymbol(roll);
	
	}

	/**
	 * Nearest slot by y alone; the slot's x is applied as well.
	 */
	public void snapToSlot() {
		float dMin;
		int dId;
		dMin = 1000;
		dId = -1;
		for (int i = 0; i < reel.slotPositions.size; i++) {
			if (dMin > Math.abs(reel.slotPositions.get(i).y - position.y)) {
				dMin = Math.abs(reel.slotPositions.get(i).y - position.y);
				dId = i;
			}
		}
		setPos(reel.slotPositions.get(dId).x, reel.slotPositions.get(dId).y);

	}

	public void move(float dt, float off) {
		// an offset of -1 means advance by the reel's current speed
		if (off == -1) {
			position.y += this.reel.speed;
		} else {
			position.y += off;
		}
		// More than 50 above slot 4 it drops five slot steps, the height of all five symbols,
		// keeping their spacing, and counts a wrap.
		if (position.y > (reel.slotPositions.get(4).y + 50)) {
			reel.wrapCount++;
			position.y -= ((reel.slotPositions.get(4).y - reel.slotPositions
					.get(0).y) / 4) * 5;
			// With reelStops on, differences 5 down to 2 load indices 3 down to 0; rowLimit 18 and
			// wrapCount 14 load reelStops[2].
			if (SlotAssets.useReelStops && this.reel.rowLimit - reel.wrapCount
					< 6
					&& this.reel.rowLimit - reel.wrapCount > 1) {
				setSymbol(reel.reelStops[this.reel.rowLimit - reel.wrapCount
						- 2]);
			} else {
				setSymbol(randomSymbolId());
			}
		} else if (position.y < (reel.slotPositions.get(0).y - 50)) {

			// The downward wrap does not count a wrap and reads reelStops[rowLimit - wrapCount]
			// when that difference is below 4.
			position.y += ((reel.slotPositions.get(4).y - reel.slotPositions
					.get(0).y) / 4) * 5;
			if (SlotAssets.useReelStops && reel.rowLimit - reel.wrapCount < 4) {
				setSymbol(reel.reelStops[reel.rowLimit - reel.wrapCount]);
			} else {
				setSymbol(randomSymbolId());
			}
		}
		image.setPosition(position.x, position.y);
	}

	public void setSymbol(int id) {
		symbolId = id;
		updateDrawable();
	}

	public float getWidth() {
		return image.getWidth();
	}

	public void setPos(float x, float y) {
		position.set(x, y);
		image.setPosition(x, y);
	}

	public float getHeight() {
		return image.getHeight();
	}
}
