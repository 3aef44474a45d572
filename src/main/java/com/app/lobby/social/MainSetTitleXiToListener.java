/*
 * Clicking shows the Xì Tố rules, taken from CardNames.getRules(5), in LobbyScreen's rules labels.
 */
package com.app.lobby.social;

import com.app.core.client.data.CardNames;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MainSetTitleXiToListener extends ClickListener
{
	final LobbyScreen owner;
	
	MainSetTitleXiToListener(LobbyScreen  owner1)
	{
		owner = owner1;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		owner.rulesTitleLabel.setText("LUẬT CHƠI XÌ TỐ");
		owner.rulesTextLabel.setText(CardNames.getRules(5));
		// The one shared marker moves from its previous button to xiToButton, positioned relative
		// to that button.
		owner.selectedGameMarker.remove();
		owner.xiToButton.addActor(owner.selectedGameMarker);
		owner.selectedGameMarker.setPosition(42, 75f);
	}
}
