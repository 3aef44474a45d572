/*
 * Clicking shows the Tiến Lên Miền Nam rules, taken from CardNames.getRules(10), in LobbyScreen's
 * rules labels.
 */
package com.app.lobby.social;

import com.app.core.client.data.CardNames;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MainSetTitleMienNamListener extends ClickListener
{
	final LobbyScreen owner;
	
	MainSetTitleMienNamListener(LobbyScreen  owner1)
	{
		owner = owner1;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		owner.rulesTitleLabel.setText("LUẬT CHƠI TIẾN LÊN MIỀN NAM");
		owner.rulesTextLabel.setText(CardNames.getRules(10));
		// The shared selection marker leaves its current button and is placed at (42, 75) within
		// mienNamButton.
		owner.selectedGameMarker.remove();
		owner.mienNamButton.addActor(owner.selectedGameMarker);
		owner.selectedGameMarker.setPosition(42, 75f);
	}
}
