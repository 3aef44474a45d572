/*
 * Sends the player's selected cards as a fight request, unless the fight button's alpha is not 1,
 * or no card is selected, in which case a message is shown instead.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.List;

// Listener danh bai
class FightListener2 extends ClickListener {
	final DialogScreen room;
	FightListener2(DialogScreen room) { this.room = room; }
	/**
	 * After sending, alpha is set to 0.2, so later clicks do nothing until the alpha is back to 1.
	 */
	@Override public void clicked(InputEvent event, float x, float y) { if (room.fightButton.getColor().a == 1) { List<Integer> selected = room.cardHand.getClickedIds(); if (selected.size() <= 0) { room.showMessage("B\u1ea1n ch\u01b0a ch\u1ecdn qu\u00e2n b\u00e0i \u0111\u1ec3 \u0111\u00e1nh"); return; } SFSObject ds = new SFSObject(); ds.putInt("seat", room.mySeat); ds.putIntArray("cards", selected); room.connection.send("game.fight", ds, false); room.fightButton.setColor(1, 1, 1, .2f); room.actionPanel.setVisible(false); } }
}
