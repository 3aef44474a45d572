package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AmountFieldListener
extends ClickListener {
    final BonusScreen owner;

    AmountFieldListener(BonusScreen bonusScreen) {
        this.owner = bonusScreen;
    }

    /**
     * Opens text input on the amount field and installs AmountClampCallback, so typed text is
     * clamped.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.game.getTextInput().openInput(this.owner.amountField, 1, 0);
        this.owner.game.getTextInput().setInputCallback(new AmountClampCallback(this));
        return true;
    }
}
