/*
 * Clicking shows the Mậu Binh rules, taken from CardNames.getRules(8), in LobbyScreen2's rules
 * labels.
 */
package com.app.lobby.social;

import com.app.core.client.data.CardNames;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SetTitleMauBinhListener extends ClickListener
{
	final LobbyScreen2 owner;
	
	SetTitleMauBinhListener(LobbyScreen2  owner1)
	{
		owner = owner1;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		owner.rulesTitleLabel.setText("LUẬT CHƠI MẬU BINH");
		owner.rulesTextLabel.setText(CardNames.getRules(8));
		// The one marker actor leaves its previous button and sits at (42, 75) inside
		// mauBinhButton.
		owner.selectedGameMarker.remove();
		owner.mauBinhButton.addActor(owner.selectedGameMarker);
		owner.selectedGameMarker.setPosition(42, 75f);
	}
}
