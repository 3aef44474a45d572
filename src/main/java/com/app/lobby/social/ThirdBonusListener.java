/*
 * Handles the invite button. Only a left press on a fully opaque button is accepted. The release
 * drops alpha to 0.5 and asks the bonus service for the invite bonus, passing a
 * FriendInviteListener.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThirdBonusListener extends ClickListener {
    final LobbyScreen2 owner;

    ThirdBonusListener(LobbyScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Alpha acts as an enabled flag: a value other than 1.0 means an earlier request left the
        // button dimmed.
        if (button != Input.Buttons.LEFT || this.owner.inviteButton.getColor().a != 1.0f) {
            return false;
        }
        this.owner.inviteButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.inviteButton.setColor(1.0f, 1.0f, 1.0f, 0.5f);
        this.owner.bonusService.requestInviteBonus(new FriendInviteListener(this));
    }
}
