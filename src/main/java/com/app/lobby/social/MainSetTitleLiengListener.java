/*
 * Clicking shows the Liêng rules, taken from CardNames.getRules(6), in LobbyScreen's rules labels.
 */
package com.app.lobby.social;

import com.app.core.client.data.CardNames;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MainSetTitleLiengListener extends ClickListener
{
	final LobbyScreen owner;
	
	MainSetTitleLiengListener(LobbyScreen  owner1)
	{
		owner = owner1;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		owner.rulesTitleLabel.setText("LUẬT CHƠI LIÊNG");
		owner.rulesTextLabel.setText(CardNames.getRules(6));
		// The one shared marker is detached and re-parented to liengButton, so its position is
		// relative to that button.
		owner.selectedGameMarker.remove();
		owner.liengButton.addActor(owner.selectedGameMarker);
		owner.selectedGameMarker.setPosition(42, 75f);
	}
}
