/*
 * Calls LoginScreen.exitRoom through ExitTask from the exit button. A press counts only for button
 * 0 while connectionState is Running, and it scales the button to 1.1. Release scales it back to
 * 1.0 over 0.1s before the task step. No alpha lock is set, so every accepted tap schedules its
 * own ExitTask.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitButtonListener extends ClickListener
{
	final LoginScreen owner;
	
	ExitButtonListener( LoginScreen owner )
	{
		this.owner = owner;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button)
	{
		if ( button == 0 && owner.connectionState == ConnectionState.Running )
		{
			owner.exitButton.clearActions();
			owner.exitButton.addAction( Actions.scaleTo( 1.1f, 1.1f, 0.1f, Interpolation.swingOut ) );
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
		owner.exitButton.clearActions();
		owner.exitButton.addAction( Actions.sequence( 
											Actions.scaleTo( 1.0f, 1.0f, 0.1f, Interpolation.swingIn ),
											Actions.run( new ExitTask( this ) ) ) );
	}
}
