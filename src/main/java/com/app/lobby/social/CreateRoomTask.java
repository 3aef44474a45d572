/*
 * Sets the LoginScreen's loginType to 1, then connects through facebookConnector with a
 * FacebookLoginCallback.
 */
package com.app.lobby.social;

class CreateRoomTask implements Runnable
{
	final CreateRoomListener owner;
	
	CreateRoomTask( CreateRoomListener owner )
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		owner.owner.loginType = 1;
		owner.owner.facebookConnector.connect( new FacebookLoginCallback( owner.owner ) );
	}
}
