/*
 * Handles the second bonus-claim button. A press is accepted only while the button is fully
 * opaque. The release leaves the button at half alpha, sends a lobby.get_bonus request with type 2
 * and forwards the first bonus message to bonusService.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class BonusClaimListener3 extends ClickListener {
	final LobbyScreen2 owner;
	
	BonusClaimListener3(LobbyScreen2 which) {
		owner = which;
		
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Alpha 1.0 acts as the enabled flag here, so once a release has set it to 0.5, later
		// presses are refused until other code restores it.
		if (button == 0 && owner.secondClaimButton.getColor().a == 1.0F) {
			owner.secondClaimButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
			return true;
		}
		
		return false;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		owner.secondClaimButton.setColor(1.0F, 1.0F, 1.0F, 0.5F);
		
		// A fresh SFSObject is built for each release, so requests never share payload state.
		ISFSObject data = SFSObject.newInstance();
		data.putInt("type", 2);

		owner.connection.send("lobby.get_bonus", data, true);
		
		owner.bonusService.onStringEvent(owner.bonusMessages[0], null);
	}
}
