/*
 * Close control for LobbyScreen2's first popup. A left-button press tints the close button 0.8
 * grey; the release restores its colour, hides popupOverlay, and shrinks the popup while fading it
 * out.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ScaleOutCloseListener extends ClickListener
{
	final LobbyScreen2 owner;
	
	ScaleOutCloseListener(LobbyScreen2  owner1)
	{
		owner = owner1;
	}
	
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		// Other buttons return false, so no touchUp arrives for them.
		if (button == Input.Buttons.LEFT)
		{
			owner.firstPopupCloseButton.setColor(0.8f, 0.8f, 0.8f, 1);
			return true;
		}
		return false;
	}
	
	@Override	    
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		owner.firstPopupCloseButton.setColor(1f, 1f, 1f, 1);
		owner.popupOverlay.setVisible(false);
		// Pending actions are cleared first. The scale reaches 0 after 0.4s, while alpha takes
		// 0.6s.
		owner.firstPopup.clearActions();
		owner.firstPopup.addAction(Actions.parallel(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn), Actions.alpha(0, 0.6f, Interpolation.fade)));
	}
}
