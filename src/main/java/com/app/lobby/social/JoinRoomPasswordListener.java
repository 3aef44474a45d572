/*
 * Submits the password typed into LobbyScreen's passwordField for a room join. A press with button
 * 0 darkens joinPasswordButton, and release restores it. A null or empty field shows a message
 * instead of joining. Otherwise waitingForPassword is set before joinRoom, which lets
 * RoomJoinCallback.onFinish report a wrong table password rather than a generic join error.
 */
package com.app.lobby.social;

import com.app.core.UserSession;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Joins UserSession.chatChannel, the room a table row staged, with the typed password.
 * RoomJoinCallback handles the outcome.
 */
class JoinRoomPasswordListener extends ClickListener 
{
	final LobbyScreen owner;
	
	JoinRoomPasswordListener( LobbyScreen owner )
	{
		this.owner = owner;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button)
	{
		if ( button == 0 )
		{
			owner.joinPasswordButton.setColor( .8f, .8f, .8f, 1.0f );
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button)
	{
		owner.joinPasswordButton.setColor( 1.0f, 1.0f, 1.0f, 1.0f );
		
		String password = owner.passwordField.getText();
		
		if ( password == null || password.length() <= 0 )
		{
			owner.showMessage( "Chưa nhập mật khẩu!" );
		}
		else
		{
			owner.waitingForPassword = true;
			owner.connection.joinRoom( UserSession.chatChannel, password, null, false, new RoomJoinCallback( owner ) );
		}
	}
}
