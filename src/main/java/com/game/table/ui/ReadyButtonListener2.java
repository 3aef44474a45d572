/*
 * Ready button on the dialog screen: a left press dims it, and release restores its colour, sends
 * game.ready with the player's seat and hides the button.
 */
package com.game.table.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class ReadyButtonListener2 extends ClickListener {
	final DialogScreen room;
	ReadyButtonListener2(DialogScreen room) { this.room = room; }
	@Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { if (button == Input.Buttons.LEFT) { room.readyButton.setColor(0.8f, 0.8f, 0.8f, 1f); return true; } return false; }
	/**
	 * The button is hidden as soon as the request is sent, without waiting for the server's reply.
	 */
	@Override public void touchUp(InputEvent event, float x, float y, int pointer, int button) { room.readyButton.setColor(1f, 1f, 1f, 1f); SFSObject ds = new SFSObject(); ds.putInt("seat", room.mySeat); room.connection.send("game.ready", ds, false); room.readyButton.setVisible(false); }
}
