/*
 * Clicking shows the Poker rules, taken from CardNames.getRules(4), in LobbyScreen's rules labels.
 */
package com.app.lobby.social;

import com.app.core.client.data.CardNames;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MainSetTitlePokerListener extends ClickListener
{
	final LobbyScreen owner;
	
	MainSetTitlePokerListener(LobbyScreen  owner1)
	{
		owner = owner1;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		owner.rulesTitleLabel.setText("LUẬT CHƠI POKER");
		owner.rulesTextLabel.setText(CardNames.getRules(4));
		// The one marker actor moves from its previous button to pokerButton, at (42, 75) in that
		// button's coordinates.
		owner.selectedGameMarker.remove();
		owner.pokerButton.addActor(owner.selectedGameMarker);
		owner.selectedGameMarker.setPosition(42, 75f);
	}
}
