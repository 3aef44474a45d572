/*
 * Clicking shows LobbyScreen's tabThreePanel and hides tab panels one, two and four, leaving one
 * of the four visible.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowTabThreeListener extends ClickListener
{
	final LobbyScreen owner;
	
	ShowTabThreeListener(LobbyScreen  owner1)
	{
		owner = owner1;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		owner.tabOnePanel.setVisible(false);
		owner.tabTwoPanel.setVisible(false);
		owner.tabThreePanel.setVisible(true);
		owner.tabFourPanel.setVisible(false);
	}
}
