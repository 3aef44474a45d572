/*
 * Close control for LobbyScreen2's second popup. A left-button press tints its close button 0.8
 * grey; the release restores the colour, hides popupOverlay, and shrinks the popup while fading it
 * out.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ScaleOutTouchListener extends ClickListener
{
	final LobbyScreen2 owner;
	
	ScaleOutTouchListener(LobbyScreen2  owner1)
	{
		owner = owner1;
	}
	
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		// Non-left buttons return false, so this listener gets no touchUp for them.
		if (button == Input.Buttons.LEFT)
		{
			owner.secondPopupCloseButton.setColor(0.8f, 0.8f, 0.8f, 1);
			return true;
		}
		return false;
	}
	
	@Override	    
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		owner.secondPopupCloseButton.setColor(1f, 1f, 1f, 1);
		owner.popupOverlay.setVisible(false);
		// Running actions are cleared first. The scale finishes at 0.4s and the fade at 0.6s.
		owner.secondPopup.clearActions();
		owner.secondPopup.addAction(Actions.parallel(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn), Actions.alpha(0, 0.6f, Interpolation.fade)));
	}
}
