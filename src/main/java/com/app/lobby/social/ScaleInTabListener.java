/*
 * Swaps the lobby's tab panel for scaleInPanel without any server request. The tab panel shrinks
 * to scale 0 and fades out while scaleInPanel grows to scale 1 and fades in.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ScaleInTabListener extends ClickListener
{

	final LobbyScreen2 screen;

	ScaleInTabListener(LobbyScreen2 bonusScreen)
	{
		super();
		screen = bonusScreen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		// Only button 0 is claimed, so presses with other buttons never reach touchUp.
		if (button != 0)
			return false;
		screen.scaleInButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		screen.scaleInButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		screen.tabPanel.clearActions();
		// Each panel animates scale over 0.4 s and alpha over 0.6 s in parallel, so the whole swap
		// takes 0.6 s.
		screen.tabPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
		screen.scaleInPanel.clearActions();
		screen.scaleInPanel.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
	}

}
