/*
 * On click, asks messageService to open UserSession.supportLink. messageService must be non-null
 * here, since this call, unlike the one in InviteButtonListener, has no null check.
 */
package com.app.lobby.social;

import com.app.core.UserSession;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowRankingListener extends ClickListener {
	final LobbyScreen2 owner;
	
	ShowRankingListener(LobbyScreen2 which) {
		owner = which;
		
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.messageService.openLink(UserSession.supportLink, null);
	}
}
