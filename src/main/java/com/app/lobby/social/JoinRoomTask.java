/*
 * Performs the loginType 2 login that QuickJoinListener schedules, copying pendingUsername into
 * username and setting password to an empty string. If the screen is already connected, it sends a
 * login to GameConfig.zone with LoginSuccessCallback and extras for password, type, partner_id,
 * ref_code, imei and a fixed version_code. Otherwise it only connects to serverHost, with
 * LoginRequestCallback. Both paths set connectionState to Connecting, so the listeners' Running
 * checks reject further presses.
 */
package com.app.lobby.social;

import com.app.core.GameConfig;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

/**
 * Starts a login for LoginScreen with joinType 2, either by username or by loginToken.
 */
class JoinRoomTask implements Runnable
{
	final QuickJoinListener owner;
	
	JoinRoomTask( QuickJoinListener owner )
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		// owner.owner is the LoginScreen behind QuickJoinListener.
		owner.owner.loginType = 2;
		owner.owner.username = owner.owner.pendingUsername;
		owner.owner.password = "";
		
		if( owner.owner.connected )
		{
			owner.owner.connectionState = ConnectionState.Connecting;
			ISFSObject ex = SFSObject.newInstance();
			ex.putUtfString("password", owner.owner.password );
			ex.putInt("type", owner.owner.loginType );
			ex.putInt("partner_id", GameConfig.partnerId );

            ex.putUtfString("ref_code", GameConfig.refCode );

            ex.putUtfString("imei", owner.owner.deviceInfo.getImei() );
            ex.putUtfString("version_code", "15/5/2015");
            owner.owner.connection.login( owner.owner.username, owner.owner.password, ex, GameConfig.zone, new LoginSuccessCallback(owner.owner) );
		}
		else
		{
			owner.owner.connectionState = ConnectionState.Connecting;
            owner.owner.connection.connect( owner.owner.serverHost, GameConfig.serverPort, new LoginRequestCallback(owner.owner) );
		}
	}
}
