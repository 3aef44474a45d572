/*
 * When the skip button's alpha is 1, sends game.skip with the player's seat, sets the button's
 * alpha to 0.2 so later clicks do nothing, and hides the action panel.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

// Listener bo luot
class SkipListener2 extends ClickListener {
	final DialogScreen room;
	SkipListener2(DialogScreen room) { this.room = room; }
	@Override public void clicked(InputEvent event, float x, float y) { if (room.skipButton.getColor().a == 1) { SFSObject ds = new SFSObject(); ds.putInt("seat", room.mySeat); room.connection.send("game.skip", ds, false); room.skipButton.setColor(1, 1, 1, .2f); room.actionPanel.setVisible(false); room.actionPanel.setVisible(false); } }
}
