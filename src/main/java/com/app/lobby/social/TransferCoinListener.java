/*
 * Opens the coin transfer panel. A primary-button press tints transferButton. On release, tabPanel
 * swaps out and transferPanel swaps in, the panel drops to a loading state,
 * UserSession.transferAllowed is cleared, and lobby.get_transfer_coin_info is requested from the
 * server.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.core.UserSession;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class TransferCoinListener extends ClickListener
{

	final LobbyScreen2 screen;

	TransferCoinListener(LobbyScreen2 bonusScreen)
	{
		super();
		screen = bonusScreen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		if (button != 0)
			return false;
		screen.transferButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		screen.transferButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		screen.tabPanel.clearActions();
		screen.tabPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
		screen.transferPanel.clearActions();
		screen.transferPanel.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
		// The label shows a loading message and the transfer view is hidden on every open.
		screen.transferLabel.setVisible(true);
		screen.transferLabel.setText("Đang tải dữ liệu...");
		screen.transferView.setVisible(false);
		// The flag is reset to false before the request is sent, so each open starts with
		// transfers not allowed.
		UserSession.transferAllowed = false;
		ISFSObject object = SFSObject.newInstance();
		screen.connection.send("lobby.get_transfer_coin_info", object, true);
	}

}
