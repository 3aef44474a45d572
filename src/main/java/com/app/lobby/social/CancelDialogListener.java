/*
 * Drives the cancel button of LobbyScreen's cancel dialog. A press with button 0 darkens
 * cancelButton. Release restores its color, hides the overlay and closes cancelDialogPanel by
 * scaling it to zero over 0.4s while fading its alpha to zero over 0.6s.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CancelDialogListener extends ClickListener
{
	final LobbyScreen owner;
	
	CancelDialogListener( LobbyScreen owner )
	{
		this.owner = owner;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button)
	{
		if ( button == 0 )
		{
			owner.cancelButton.setColor( .8f, .8f, .8f, 1.0f );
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
		owner.cancelButton.setColor( 1.0f, 1.0f, 1.0f, 1.0f );
		owner.overlay.setVisible( false );
		// Clearing first drops any open animation that is still running, so it cannot fight the
		// close.
		owner.cancelDialogPanel.clearActions();
		owner.cancelDialogPanel.addAction( Actions.parallel( Actions.scaleTo(0f, 0f, .4f, Interpolation.swingIn ),
														Actions.alpha( 0f, .6f, Interpolation.fade ) ) );
	}
}
