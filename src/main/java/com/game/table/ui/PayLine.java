/*
 * Nine pay lines, each storing for five positions the row (1, 2 or 3) it passes through, plus the
 * color it is drawn in.
 */
package com.game.table.ui;

import com.badlogic.gdx.graphics.Color;

public enum PayLine {
	LINE1(2, 2, 2, 2, 2, new Color(1, 0, 0, 1)), LINE2(1, 1, 1, 1, 1, new Color(
			0, 86.0f / 255.0f, 1, 1)), LINE3(3, 3, 3, 3, 3, new Color(0, 1,
			26.0f / 255.0f, 1)), LINE4(1, 2, 3, 2, 1, new Color(1, 0,
			229.0f / 255.0f, 1)), LINE5(3, 2, 1, 2, 3, new Color(0, 220.0f
			/ 255.0f, 1, 1)), LINE6(2, 1, 1, 1, 2, new Color(1, 169.0f
			/ 255.0f, 0, 1)), LINE7(2, 3, 3, 3, 2, new Color(102.0f / 255.0f, 0,
			125.0f / 255.0f, 1)), LINE8(1, 1, 2, 3, 3, new Color(119.0f
			/ 255.0f, 131.0f / 255.0f, 135.0f / 255.0f, 1)), LINE9(3, 3, 2, 1,
			1, new Color(187.0f / 255.0f, 0, 1, 1));

	public int row0;
	public int row1;
	public int row2;
	public int row3;
	public int row4;
	public Color color;

	private PayLine(int r0, int r1, int r2, int r3, int r4, Color color) {
		this.row0 = r0;
		this.row1 = r1;
		this.row2 = r2;
		this.row3 = r3;
		this.row4 = r4;
		this.color = color;
	}

	/**
	 * Index 0 to 4 returns row0 to row4 and anything else returns 0; LINE4, for example, answers
	 * 1, 2, 3, 2, 1 for indices 0 to 4.
	 */
	public int getRow(int row) {
		switch (row) {
		case 0:
			return row0;

		case 1:
			return row1;
		case 2:
			return row2;
			
		case 3:
			return row3;
			
		case 4:
			return row4;
		}
		return 0;
	}

}
