/*
 * Clicking shows the Tiến Lên Đếm Lá rules, taken from CardNames.getRules(2), in LobbyScreen2's
 * rules labels.
 */
package com.app.lobby.social;

import com.app.core.client.data.CardNames;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SetTitleTienLenListener extends ClickListener
{
	final LobbyScreen2 owner;
	
	SetTitleTienLenListener(LobbyScreen2  owner1)
	{
		owner = owner1;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		owner.rulesTitleLabel.setText("LUẬT CHƠI TIẾN LÊN ĐẾM LÁ");
		owner.rulesTextLabel.setText(CardNames.getRules(2));
		// The marker is shared by all the game buttons. It is detached, then added to
		// tienLenButton at (42, 75) in that button's coordinates.
		owner.selectedGameMarker.remove();
		owner.tienLenButton.addActor(owner.selectedGameMarker);
		owner.selectedGameMarker.setPosition(42, 75f);
	}
}
