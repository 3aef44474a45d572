/*
 * Calls LoginScreen.refresh through RefreshTask when refreshButton is released. A press counts
 * only for button 0 while connectionState is Running, and it scales the button up to 1.1 over 0.1s
 * with swingOut. Release scales it back to 1.0 with swingIn before the task runs. Both steps clear
 * actions first, so a quick tap replaces the grow step instead of queuing behind it.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Refreshes LoginScreen after the release animation. There is no alpha lock, so every accepted
 * tap refreshes.
 */
class RefreshButtonListener extends ClickListener
{
	final LoginScreen owner;
	
	RefreshButtonListener( LoginScreen owner )
	{
		this.owner = owner;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button)
	{
		if ( button == 0 && owner.connectionState == ConnectionState.Running )
		{
			owner.refreshButton.clearActions();
			owner.refreshButton.addAction( Actions.scaleTo( 1.1f, 1.1f, 0.1f, Interpolation.swingOut ) );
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
		owner.refreshButton.clearActions();
		owner.refreshButton.addAction( Actions.sequence( 
											Actions.scaleTo( 1.0f, 1.0f, 0.1f, Interpolation.swingIn ),
											Actions.run( new RefreshTask( this ) ) ) );
	}
}
