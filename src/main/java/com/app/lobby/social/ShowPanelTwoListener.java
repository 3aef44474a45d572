/*
 * Clicking shows LobbyScreen2's panelTwo and hides panels zero, one and three, so one of the four
 * panels is visible.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowPanelTwoListener extends ClickListener
{
	final LobbyScreen2 owner;
	
	ShowPanelTwoListener(LobbyScreen2  owner1)
	{
		owner = owner1;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		owner.panelZero.setVisible(false);
		owner.panelOne.setVisible(false);
		owner.panelTwo.setVisible(true);
		owner.panelThree.setVisible(false);
	}
}
