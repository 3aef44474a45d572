/*
 * Clicking shows the Ba Cây rules, taken from CardNames.getRules(3), in LobbyScreen's rules
 * labels.
 */
package com.app.lobby.social;

import com.app.core.client.data.CardNames;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MainSetTitleBaCayListener extends ClickListener
{
	final LobbyScreen owner;
	
	MainSetTitleBaCayListener(LobbyScreen  owner1)
	{
		owner = owner1;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		owner.rulesTitleLabel.setText("LUẬT CHƠI BA CÂY");
		owner.rulesTextLabel.setText(CardNames.getRules(3));
		// A single marker actor is shared by all the game buttons. It moves under this button, at
		// (42, 75) in the button's own coordinates.
		owner.selectedGameMarker.remove();
		owner.baCayButton.addActor(owner.selectedGameMarker);
		owner.selectedGameMarker.setPosition(42, 75f);
	}
}
