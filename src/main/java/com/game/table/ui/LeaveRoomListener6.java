/*
 * Leave button that acts only while fully opaque: with a seat of 0 or more it sends a leave
 * request to the server, otherwise it switches straight to ChoiceRoomState locally.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class LeaveRoomListener6 extends ClickListener {
	final CardGameScreen screen;

	LeaveRoomListener6(CardGameScreen screen){
	
		this.screen = screen;
	}
	

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Any alpha below 1, such as mid-fade, turns the click into a no-op.
		if (screen.leaveButton.getColor().a == 1.0f) {
			if (screen.mySeat >= 0) {
				// Send leave room request to the server

				screen.connection.send("game.leave_room", new SFSObject(), false);
			} else {
				screen.game.changeState("ChoiceRoomState");
			}

		}
	}
}
