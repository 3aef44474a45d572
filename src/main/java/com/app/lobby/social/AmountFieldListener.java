/*
 * Touching the transfer amount field opens the on-screen keyboard for it and registers an
 * AmountClampCallback, so the keyboard action clamps what was typed and syncs slider and bar.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AmountFieldListener
extends ClickListener {
    final LobbyScreen2 owner;

    AmountFieldListener(LobbyScreen2 bonusScreen) {
        this.owner = bonusScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.app.getInputHandler().showKeyboard(this.owner.amountField, 1, 0);
        this.owner.app.getInputHandler().setCallback(new AmountClampCallback(this));
        return true;
    }
}
