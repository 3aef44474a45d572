/*
 * Handles the lobby bonus button. A press counts only with the left button and only while the
 * button is fully opaque.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SecondBonusListener extends ClickListener {
    final LobbyScreen2 owner;

    SecondBonusListener(LobbyScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Alpha below 1.0 means a request is still pending, so the press is refused.
        if (button != Input.Buttons.LEFT || this.owner.bonusButton.getColor().a != 1.0f) {
            return false;
        }
        this.owner.bonusButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Half alpha blocks new presses until SecondBonusCallback restores it. The request passes
        // the first two stored bonus ids.
        this.owner.bonusButton.setColor(1.0f, 1.0f, 1.0f, 0.5f);
        this.owner.bonusService.requestBonus(this.owner.bonusIds[0], this.owner.bonusIds[1], new SecondBonusCallback(this));
    }
}
