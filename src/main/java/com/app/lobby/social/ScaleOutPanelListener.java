/*
 * Dismisses the lobby dialog. After a primary-button press on dismissButton, the release hides the
 * overlay at once and runs the dialog's shrink and fade.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ScaleOutPanelListener extends ClickListener
{

	final LobbyScreen2 screen;

	ScaleOutPanelListener(LobbyScreen2 bonusScreen)
	{
		super();
		screen = bonusScreen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		if (button != 0)
			return false;
		screen.dismissButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		screen.dismissButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		// The overlay is hidden immediately, not at the end of the animation.
		screen.overlay.setVisible(false);
		screen.dialog.clearActions();
		// No follow-up step is queued, so the dialog ends at scale 0 and alpha 0 with its visible
		// flag unchanged.
		screen.dialog.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
	}

}
