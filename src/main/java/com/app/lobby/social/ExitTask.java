package com.app.lobby.social;

/**
 * Calls exitRoom on LoginScreen once the exit button's shrink animation completes.
 */
class ExitTask implements Runnable 
{
	final ExitButtonListener owner;
	
	ExitTask( ExitButtonListener owner )
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		owner.owner.exitRoom();
	}
}
