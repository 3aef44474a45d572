/*
 * Closes the lobby's main dialog. touchUp first hands any pending item to the screen's callback,
 * then hides the overlay and runs a shrink-and-fade animation that ends by hiding the dialog
 * through HideDialogAfterCloseRunnable.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseDialogListener3 extends ClickListener
{

	final LobbyScreen2 screen;

	CloseDialogListener3(LobbyScreen2 bonusScreen)
	{
		super();
		screen = bonusScreen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		if (button != 0)
			return false;
		screen.closeButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		screen.closeButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		// The callback runs only when both callback and pendingItem are set, and the item is
		// passed with null as the second argument.
		if (screen.callback != null && screen.pendingItem != null)
			screen.callback.process(screen.pendingItem, null);
		screen.overlay.setVisible(false);
		screen.dialog.clearActions();
		// The parallel step lasts 0.6 s, the longer of its 0.4 s scale and 0.6 s fade, so the
		// dialog is set invisible 0.6 s after release.
		screen.dialog.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)), Actions.run(new HideDialogAfterCloseRunnable(this))));
	}

}
