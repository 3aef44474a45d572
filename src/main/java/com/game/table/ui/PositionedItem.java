/*
 * Holds one position vector, the only state of a placed item.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Vector2;

/** Something placed on the screen at position, which YPositionComparator orders by y. */
public class PositionedItem {
	Vector2 position;
}
