/*
 * Starts a loginType 1 login from LoginScreen's createRoomButton. A press counts only for button
 * 0, while connectionState is Running and the button's alpha is exactly 1, and it grows the button
 * to 1.1. Release shrinks the button back, runs CreateRoomTask and, after a 5 second delay,
 * restores alpha to 1.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CreateRoomListener extends ClickListener
{
	final LoginScreen owner;
	
	CreateRoomListener( LoginScreen owner )
	{
		this.owner = owner;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button)
	{
		if ( button == 0 && owner.connectionState == ConnectionState.Running )
		{
			if ( owner.createRoomButton.getColor().a == 1.0f )
			{
				owner.createRoomButton.clearActions();
				owner.createRoomButton.addAction( Actions.scaleTo( 1.1f, 1.1f, 0.1f, Interpolation.swingOut ) );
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
		owner.createRoomButton.clearActions();
		// Alpha 0.5 fails the press check until the sequence ends, so repeated taps cannot start a
		// second login.
		owner.createRoomButton.getColor().a = 0.5f;
		
		owner.createRoomButton.addAction( Actions.sequence( 
											Actions.scaleTo( 1.0f, 1.0f, 0.1f, Interpolation.swingIn ),
											Actions.run( new CreateRoomTask( this ) ),
											Actions.delay( 5.0f ),
											Actions.alpha( 1.0f ) ) );
	}
}
