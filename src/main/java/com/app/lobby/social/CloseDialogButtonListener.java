/*
 * Closes LobbyScreen's password dialog without submitting it. A press with button 0 darkens
 * closeButton. Release restores the color, hides the overlay and runs on passwordDialogPanel the
 * same scale-to-zero and fade-out animation that a successful password change uses.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseDialogButtonListener extends ClickListener 
{
	final LobbyScreen owner;
	
	CloseDialogButtonListener( LobbyScreen owner )
	{
		this.owner = owner;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button)
	{
		if ( button == 0 )
		{
			owner.closeButton.setColor( .8f, .8f, .8f, 1.0f );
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
		owner.closeButton.setColor( 1.0f, 1.0f, 1.0f, 1.0f );
		owner.overlay.setVisible( false );
		// Clearing first stops an open animation that is still running from overriding the close.
		owner.passwordDialogPanel.clearActions();
		owner.passwordDialogPanel.addAction( Actions.parallel( Actions.scaleTo(0f, 0f, .4f, Interpolation.swingIn ),
														Actions.alpha( 0f, .6f, Interpolation.fade ) ) );
	}
}
