/*
 * Records a chosen room option in the static UserSession fields. It then either shows the options
 * panel for further choices or joins the chosen room straight away with a RoomJoinCallback.
 */
package com.app.lobby.social;

import com.app.core.UserSession;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectOptionListener2 extends ClickListener {

	final LobbyScreen screen;
	private final String name;
	private final int id;
	private final int bet;
	private final boolean flag;
	private final boolean showPanel;
	
	SelectOptionListener2(LobbyScreen screen, String name, int id, int bet, boolean flag, boolean showPanel) {
		this.screen = screen;
		this.name = name;
		this.id = id;
		this.bet = bet;
		this.flag = flag;
		this.showPanel = showPanel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		
		// The current channel must be copied to previousRoomName before it is overwritten with
		// this option's name.
		UserSession.previousRoomName = UserSession.chatChannel;
		UserSession.chatChannel = name;
		UserSession.selectedId = id;
		// Stored as text, so a bet of 500 becomes "500".
		UserSession.selectedBet = bet + "";
		UserSession.selectedFlag = flag;
		
		if(showPanel) {
			// The panel overlay is shown only while no dialog overlay is up, so an open confirm
			// dialog keeps its own overlay.
			if(!screen.dialogOverlay.isVisible()) {
				screen.panelOverlay.setVisible(true);
			}	
			
			screen.optionsPanel.clearActions();
			screen.optionsPanel.addAction(Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.swingOut),
					Actions.alpha(1.0f, 0.6f, Interpolation.fade)	));
		} else {
			// Joins by the name just stored in chatChannel, so the join target and the session
			// agree.
			screen.connection.joinRoom(UserSession.chatChannel, "", null, false, new RoomJoinCallback(screen));
		}
		
	}
	
}
