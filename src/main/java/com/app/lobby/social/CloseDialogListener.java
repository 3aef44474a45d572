/*
 * Applies the same press-and-release pattern to dismissButton and closeDialogPanel. Release hides
 * the overlay and shrinks the panel to zero scale in 0.4s while fading it out in 0.6s.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseDialogListener extends ClickListener
{
	final LobbyScreen owner;
	
	CloseDialogListener( LobbyScreen owner )
	{
		this.owner = owner;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button)
	{
		if ( button == 0 )
		{
			// The button is tinted to 80% while held, and touchUp restores full white.
			owner.dismissButton.setColor( .8f, .8f, .8f, 1.0f );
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
		owner.dismissButton.setColor( 1.0f, 1.0f, 1.0f, 1.0f );
		owner.overlay.setVisible( false );
		owner.closeDialogPanel.clearActions();
		owner.closeDialogPanel.addAction( Actions.parallel( Actions.scaleTo(0f, 0f, .4f, Interpolation.swingIn ),
														Actions.alpha( 0f, .6f, Interpolation.fade ) ) );
	}
}
