/*
 * Ten bet steps pairing a level number with a stake amount, walked in declaration order by next
 * and previous with caller-given wrap bounds.
 */
package com.game.table.ui;

public enum BetLevel {
	N1(1, 1), N2(2, 2), N3(3, 5), N4(4, 10), N5(5, 15), N6(6, 20), N7(7, 30), N8(8, 40), N9(9, 50), N10(10,100);

	public int level;
	public float amount;

	private BetLevel(int level, float amount) {
		this.level = level;
		this.amount = amount;
	}

	/**
	 * With max 2, N3 (ordinal 2) wraps to N1.
	 */
	public BetLevel next(int max) {
		return ((this.ordinal() + 1) > max) ? N1 : BetLevel.values()[this.ordinal() + 1];
	}

	public BetLevel previous(int last) {
		return ((this.ordinal() - 1) < 0) ? BetLevel.values()[last] : BetLevel.values()[this.ordinal() - 1];
	}
}
