/*
 * Passes every click on its actor to the table screen's goBack, with no button, alpha or state
 * check.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackListener extends ClickListener {
	final TableScreen table;
	BackListener(TableScreen table) { this.table = table; }
	@Override public void clicked(InputEvent event, float x, float y) { table.goBack(); }
}
