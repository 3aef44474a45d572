/*
 * Passes every click on its actor to the betting screen's refresh, with no enabled check of its
 * own.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RefreshListener extends ClickListener {

	final BettingScreen owner;
	
	RefreshListener(BettingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
    public void clicked(InputEvent e, float x, float y) {
       	owner.refresh();
	}
}
