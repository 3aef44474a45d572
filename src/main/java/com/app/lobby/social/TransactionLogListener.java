/*
 * Opens the transaction history panel. A primary-button press tints transactionButton grey. On
 * release, the tint is restored, tabPanel swaps out and transactionPanel swaps in, and an empty
 * lobby.get_transaction_log request is sent. No label or view state is reset here.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class TransactionLogListener extends ClickListener
{

	final LobbyScreen2 screen;

	TransactionLogListener(LobbyScreen2 bonusScreen)
	{
		super();
		screen = bonusScreen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		if (button != 0)
			return false;
		screen.transactionButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		screen.transactionButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		screen.tabPanel.clearActions();
		// Both animations run scale over 0.4 s and alpha over 0.6 s, so the panel is fully in
		// after 0.6 s.
		screen.tabPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
		// Any earlier animation on the target panel is cleared first, so repeated taps restart
		// from the current state.
		screen.transactionPanel.clearActions();
		screen.transactionPanel.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
		screen.connection.send("lobby.get_transaction_log", new SFSObject(), true);
	}

}
