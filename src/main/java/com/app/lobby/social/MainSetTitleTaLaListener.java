/*
 * Clicking shows the Tá Lả rules, taken from CardNames.getRules(0), in LobbyScreen's rules labels.
 */
package com.app.lobby.social;

import com.app.core.client.data.CardNames;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MainSetTitleTaLaListener extends ClickListener
{
	final LobbyScreen owner;
	
	MainSetTitleTaLaListener(LobbyScreen  owner1)
	{
		owner = owner1;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		owner.rulesTitleLabel.setText("LUẬT CHƠI TÁ LẢ");
		owner.rulesTextLabel.setText(CardNames.getRules(0));
		// The single marker actor moves under taLaButton and sits at (42, 75) relative to it.
		owner.selectedGameMarker.remove();
		owner.taLaButton.addActor(owner.selectedGameMarker);
		owner.selectedGameMarker.setPosition(42, 75f);
	}
}
