/*
 * Gives a lobby avatar tag press feedback: a primary-button press dims it and fades it to half
 * alpha. The release restores full color and passes the tag's title to the shared
 * AppConfig.tagListener when one is set.
 */
package com.app.lobby.social;

import com.game.app.ui.main.AppConfig;
import com.cymetec.app.core.widget.PriceTag;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AvatarClickListener extends ClickListener {
	final LobbyScreen2 owner;
	private final PriceTag avatar;
	
	AvatarClickListener(LobbyScreen2 which, PriceTag avatar) {
		owner = which;
		
		this.avatar = avatar;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Only button 0 is accepted, and returning true is what makes the scene deliver the
		// matching touchUp to this listener.
		if (button == 0) {
			this.avatar.setColor(0.8F, 0.8F, 0.8F, 0.5F);
			return true;
		}
		
		return false;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		this.avatar.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		
		// With no tagListener registered, the release only restores the color.
		if (AppConfig.tagListener != null) {
			AppConfig.tagListener.select(this.avatar.title);
		}
	}
}
