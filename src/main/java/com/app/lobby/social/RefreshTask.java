package com.app.lobby.social;

/**
 * Calls refresh on LoginScreen from the action sequence, after the shrink animation.
 */
class RefreshTask implements Runnable 
{
	final RefreshButtonListener owner;
	
	RefreshTask( RefreshButtonListener owner )
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		owner.owner.refresh();
	}
}
