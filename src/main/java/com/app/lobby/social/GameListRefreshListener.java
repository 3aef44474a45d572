/*
 * On click, asks the server for the full table list of the current game type and starts a spinner,
 * unless a request is already pending.
 */
package com.app.lobby.social;

import com.app.core.UserSession;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class GameListRefreshListener extends ClickListener {

	final LobbyScreen screen;
	
	GameListRefreshListener(LobbyScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		
		// busy or requested blocks duplicate requests; requested stays true after this, so later
		// clicks are ignored while it is set.
		if(screen.busy || screen.requested) {
			return;
		} else {
			screen.requested = true;
			
			screen.spinner.clearActions();
			// rotateBy with no duration finishes instantly, so forever repeats it and turns the
			// spinner 5 degrees each time it runs.
			screen.spinner.addAction(Actions.forever(Actions.rotateBy(5.0f)));
		}
		
		ISFSObject obj = new SFSObject();
		obj.putInt("game_id", UserSession.gameType);
		screen.connection.send("lobby.get_full_list_table", obj, true);
		
	}
	
}
