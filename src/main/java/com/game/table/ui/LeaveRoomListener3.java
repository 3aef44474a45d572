/*
 * Leave button for the dialog screen, active only when its alpha is 1: a seated player (mySeat at
 * least 0) asks the server to leave, others switch straight to ChoiceRoomState.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class LeaveRoomListener3 extends ClickListener {
	final DialogScreen room;
	LeaveRoomListener3(DialogScreen room) { this.room = room; }
	@Override public void clicked(InputEvent event, float x, float y) { if (room.leaveRoomButton.getColor().a == 1) { if (room.mySeat >= 0) { room.connection.send("game.leave_room", new SFSObject(), false); } else { room.game.changeState("ChoiceRoomState"); } } }
}
