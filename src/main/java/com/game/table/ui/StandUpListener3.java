/*
 * When the stand-up button's alpha is 1, sends game.stand_up with the player's seat, then animates
 * the stand panel to zero scale over 0.4s while alpha moves to 1 over 0.6s.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class StandUpListener3 extends ClickListener {
	final DialogScreen room;
	StandUpListener3(DialogScreen room) { this.room = room; }
	/**
	 * Any alpha other than exactly 1 skips both the request and the animation.
	 */
	@Override public void clicked(InputEvent event, float x, float y) { if (room.standUpButton.getColor().a == 1) { ISFSObject ds = new SFSObject(); ds.putInt("seat", room.mySeat); room.connection.send("game.stand_up", ds, false); room.standPanel.addAction(Actions.parallel(Actions.scaleTo(0f, 0f, 0.4f, Interpolation.swingOut), Actions.alpha(1f, 0.6f, Interpolation.fade))); } }
}
