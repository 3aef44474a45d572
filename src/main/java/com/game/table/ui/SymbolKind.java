package com.game.table.ui;

public enum SymbolKind {
	LOAI1(0, 5), LOAI2(1, 5), LOAI3(2, 8), LOAI4(3, 8), LOAI5(4, 10), LOAI6(5,
			10), LOAI7(6, 15), LOAI8(7, 15), LOAI9(8, 15), LOAI10(9, 5), LOAI11(10, 2), LOAI12(11, 2);

	public int symbolId;
	public int weight;

	private SymbolKind(int symbolId, int weight) {
		this.symbolId = symbolId;
		this.weight = weight;
	}

	/**
	 * The weights sum to 100, so rolls 0 to 99 map by cumulative weight. For example, roll 12
	 * lands on LOAI3 (10 to 17).
	 */
	public int pickSymbol(int roll) {
		int total = 0;
		for (SymbolKind kind : values()) {
			total += kind.weight;
			if (roll < total)
				return kind.symbolId;
		}
		// rolls at or beyond the total weight fall back to the last symbol
		return LOAI12.symbolId;
	}

}
