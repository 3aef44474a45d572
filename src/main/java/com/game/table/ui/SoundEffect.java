/*
 * Names the game's sound effects; the constants carry no data or behaviour.
 */
package com.game.table.ui;

public enum SoundEffect {
	CLICK, BONUS, CLICK2, LOSE, MONEY, SCATTER, SPIN, WIN
}
