/*
 * Clicking shows LobbyScreen's tabFourPanel and hides the other three tab panels, leaving one of
 * the four visible.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowTabFourListener extends ClickListener
{
	final LobbyScreen owner;
	
	ShowTabFourListener(LobbyScreen  owner1)
	{
		owner = owner1;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		owner.tabOnePanel.setVisible(false);
		owner.tabTwoPanel.setVisible(false);
		owner.tabThreePanel.setVisible(false);
		owner.tabFourPanel.setVisible(true);
	}
}
