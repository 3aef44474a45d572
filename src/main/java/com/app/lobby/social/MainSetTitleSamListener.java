/*
 * Clicking shows the Sâm rules, taken from CardNames.getRules(7), in LobbyScreen's rules labels.
 */
package com.app.lobby.social;

import com.app.core.client.data.CardNames;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MainSetTitleSamListener extends ClickListener
{
	final LobbyScreen owner;
	
	MainSetTitleSamListener(LobbyScreen  owner1)
	{
		owner = owner1;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		owner.rulesTitleLabel.setText("LUẬT CHƠI SÂM");
		owner.rulesTextLabel.setText(CardNames.getRules(7));
		// The shared marker is re-parented to samButton, so (42, 75) is measured from that button.
		owner.selectedGameMarker.remove();
		owner.samButton.addActor(owner.selectedGameMarker);
		owner.selectedGameMarker.setPosition(42, 75f);
	}
}
