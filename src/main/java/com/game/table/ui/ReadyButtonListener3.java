/*
 * Ready button: grey while the primary button is held, and on release it sends a ready message
 * carrying the player's seat to the server and hides itself.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class ReadyButtonListener3 extends ClickListener {
	final CardGameScreen screen;

	ReadyButtonListener3(CardGameScreen screen){
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (button == 0) {
			screen.readyButton.setColor(0.8f, 0.8f, 0.8f, 1f);
			return true;
		}
		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		screen.readyButton.setColor(1f, 1f, 1f, 1f);
		SFSObject params = new SFSObject();
		params.putInt("seat", screen.mySeat);

		screen.connection.send("game.ready", params, false);
		// Hidden straight after sending, without waiting for a reply, so it cannot be pressed
		// again meanwhile.
		screen.readyButton.setVisible(false);
	}
}
