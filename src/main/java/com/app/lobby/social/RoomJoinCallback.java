/*
 * Receives the outcome of a room join started from LobbyScreen. onSuccess turns
 * UserSession.gameType values 0 to 10 into a state name for game.changeState, and any other value
 * changes nothing. onFinish shows the wrong-password message and clears waitingForPassword when
 * the join came from the password dialog, and a generic join error otherwise.
 */
package com.app.lobby.social;

import com.app.core.UserSession;
import com.app.core.net.Listener;

class RoomJoinCallback implements Listener
{
	final LobbyScreen owner;
	
	RoomJoinCallback( LobbyScreen state )
	{
		this.owner = state;
	}
	
	@Override
	public void onSuccess() {
		// The branches are not in numeric order: for example, gameType 2 goes to TLDLState and
		// gameType 1 goes to TLMBState.
		if (UserSession.gameType == 0) {
            this.owner.game.changeState("TalaState");
        } else if (UserSession.gameType == 2) {
            this.owner.game.changeState("TLDLState");
        } else if (UserSession.gameType == 1) {
            this.owner.game.changeState("TLMBState");
        } else if (UserSession.gameType == 4) {
            this.owner.game.changeState("PokerState");
        } else if (UserSession.gameType == 3) {
            this.owner.game.changeState("BacayState");
        } else if (UserSession.gameType == 5) {
            this.owner.game.changeState("XitoState");
        } else if (UserSession.gameType == 6) {
            this.owner.game.changeState("LiengState");
        } else if (UserSession.gameType == 7) {
            this.owner.game.changeState("SamState");
        } else if (UserSession.gameType == 8) {
            this.owner.game.changeState("MaubinhState");
        } else if (UserSession.gameType == 9) {
            this.owner.game.changeState("ChanState");
        } else if (UserSession.gameType == 10) {
            this.owner.game.changeState("TLMNState");
        }
	}
	
	@Override
	public void onFinish()
	{
		if ( owner.waitingForPassword )
		{
			owner.waitingForPassword = false;
			owner.showMessage( "Sai mật khẩu bàn!" );
		}
		else
		{
			owner.showMessage( "Lỗi vào bàn!" );
		}
	}
}
