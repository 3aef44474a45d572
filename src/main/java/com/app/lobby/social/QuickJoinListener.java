/*
 * Schedules JoinRoomTask from LoginScreen's quickJoinButton. A press is accepted under the same
 * gate as the create-room button: button 0, connectionState Running and alpha exactly 1. Release
 * halves alpha to lock the button, clears UserSession.autoLogin, shrinks the button, runs
 * JoinRoomTask and restores alpha after 5 seconds.
 */
package com.app.lobby.social;

import com.app.core.UserSession;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class QuickJoinListener extends ClickListener
{
	final LoginScreen owner;
	
	QuickJoinListener( LoginScreen owner )
	{
		this.owner = owner;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button)
	{
		if ( button == 0 && owner.connectionState == ConnectionState.Running )
		{
			if ( owner.quickJoinButton.getColor().a == 1.0f )
			{
				owner.quickJoinButton.clearActions();
				owner.quickJoinButton.addAction( Actions.scaleTo( 1.1f, 1.1f, 0.1f, Interpolation.swingOut ) );
				return true;
			}
			else
			{
				return false;
			}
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
		owner.quickJoinButton.clearActions();
		owner.quickJoinButton.getColor().a = 0.5f;
		
		// autoLogin is cleared at release time, before JoinRoomTask runs, so the login the task
		// starts sees it already false.
		UserSession.autoLogin = false;
		
		owner.quickJoinButton.addAction( Actions.sequence( 
											Actions.scaleTo( 1.0f, 1.0f, 0.1f, Interpolation.swingIn ),
											Actions.run( new JoinRoomTask( this ) ),
											Actions.delay( 5.0f ),
											Actions.alpha( 1.0f ) ) );
	}
}
