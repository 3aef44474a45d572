/*
 * Confirms a choice in LobbyScreen's selectPopup. A press with button 0 darkens actionButton.
 * Release restores it, closes selectPopup with the scale-to-zero and fade-out animation, and then
 * shows the panel that matches the checked box.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RadioOptionListener extends ClickListener
{
	final LobbyScreen owner;
	
	RadioOptionListener( LobbyScreen owner )
	{
		this.owner = owner;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button)
	{
		if ( button == 0 )
		{
			owner.actionButton.setColor( .8f, .8f, .8f, 1.0f );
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
		owner.actionButton.setColor( 1.0f, 1.0f, 1.0f, 1.0f );
		owner.selectPopup.clearActions();
		owner.selectPopup.addAction( Actions.parallel( Actions.scaleTo(0f, 0f, .4f, Interpolation.swingIn ),
														Actions.alpha( 0f, .6f, Interpolation.fade ) ) );
		
		// optionOneBox is tested first, so it wins if both boxes are checked. With neither
		// checked, the popup still closes and no panel is shown.
		if ( owner.optionOneBox.isChecked() )
		{
			owner.optionOnePanel.setVisible( true );
		} 
		else if ( owner.optionTwoBox.isChecked() )
		{
			owner.optionTwoPanel.setVisible( true );
		}
	}
}
