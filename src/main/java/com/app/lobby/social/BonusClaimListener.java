/*
 * Drives the alternate bonus button. A press is accepted only while the button is fully opaque,
 * and the release asks the bonus service for the alternate bonus using the two stored ids.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BonusClaimListener extends ClickListener {
    final LobbyScreen2 owner;

    BonusClaimListener(LobbyScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Alpha acts as an enabled flag. After a release it is 0.5, so later presses are refused
        // until BonusClaimCallback sets it back to 1.0.
        if (button != Input.Buttons.LEFT || this.owner.alternateBonusButton.getColor().a != 1.0f) {
            return false;
        }
        this.owner.alternateBonusButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.alternateBonusButton.setColor(1.0f, 1.0f, 1.0f, 0.5f);
        this.owner.bonusService.requestAlternateBonus(this.owner.alternateBonusIds[0], this.owner.alternateBonusIds[1], new BonusClaimCallback(this));
    }
}
