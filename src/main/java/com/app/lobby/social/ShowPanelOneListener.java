/*
 * Clicking shows LobbyScreen2's panelOne and hides panels zero, two and three, so one of the four
 * panels is visible.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowPanelOneListener extends ClickListener
{
	final LobbyScreen2 owner;
	
	ShowPanelOneListener(LobbyScreen2  owner1)
	{
		owner = owner1;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		owner.panelZero.setVisible(false);
		owner.panelOne.setVisible(true);
		owner.panelTwo.setVisible(false);
		owner.panelThree.setVisible(false);
	}
}
