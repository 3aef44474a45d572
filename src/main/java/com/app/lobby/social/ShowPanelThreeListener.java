/*
 * Clicking shows LobbyScreen2's panelThree and hides panels zero, one and two, leaving only that
 * panel visible of the four.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowPanelThreeListener extends ClickListener
{
	final LobbyScreen2 owner;
	
	ShowPanelThreeListener(LobbyScreen2  owner1)
	{
		owner = owner1;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		owner.panelZero.setVisible(false);
		owner.panelOne.setVisible(false);
		owner.panelTwo.setVisible(false);
		owner.panelThree.setVisible(true);
	}
}
