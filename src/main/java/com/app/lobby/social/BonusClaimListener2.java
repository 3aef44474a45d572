/*
 * Handles the bonus claim button on the second lobby screen. A left press at full opacity tints
 * the button grey, and the release dims it and asks the server for a bonus.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class BonusClaimListener2 extends ClickListener {
    final LobbyScreen2 owner;

    BonusClaimListener2(LobbyScreen2 screen) {
        owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Alpha 1 is the enabled state. touchUp sets alpha to 0.5, so once a claim is made this
        // check refuses every later press.
        if (button == Input.Buttons.LEFT && owner.claimButton.getColor().a == 1) {
            owner.claimButton.setColor(0.8f, 0.8f, 0.8f, 1);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        owner.claimButton.setColor(1, 1, 1, 0.5f);

        ISFSObject message = SFSObject.newInstance();
        message.putInt("type", 1);
        owner.connection.send("lobby.get_bonus", message, true);
        // The bonus service is told about the first bonus type, with a null payload, straight
        // after the request is sent.
        owner.bonusService.onStringResponse(owner.bonusTypes[0], null);
    }
}
