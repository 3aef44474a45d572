/*
 * Closes the secondary dialog the way the main one closes, but with no callback. The overlay is
 * hidden at once, then a 0.6 s shrink-and-fade runs, after which HideSecondaryDialogRunnable makes
 * the dialog invisible.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseSecondaryDialogListener extends ClickListener
{

	final LobbyScreen2 screen;

	CloseSecondaryDialogListener(LobbyScreen2 bonusScreen)
	{
		super();
		screen = bonusScreen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		if (button != 0)
			return false;
		screen.closeSecondaryButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		// touchUp fires on any release after a claimed button-0 press, even when the pointer has
		// moved off the button.
		screen.closeSecondaryButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		screen.overlay.setVisible(false);
		screen.secondaryDialog.clearActions();
		screen.secondaryDialog.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)), Actions.run(new HideSecondaryDialogRunnable(this))));
	}

}
