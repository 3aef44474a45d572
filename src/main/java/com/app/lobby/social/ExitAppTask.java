/*
 * Timer task that quits the application through Gdx.app.exit(). LobbyLoginCallback schedules it
 * three seconds after a failure.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

class ExitAppTask extends Timer.Task
{

	final LobbyLoginCallback parent;

	ExitAppTask(LobbyLoginCallback lobbyLoginCallback)
	{
		super();
		parent = lobbyLoginCallback;
	}

	@Override
	public void run()
	{
		Gdx.app.exit();
	}

}
