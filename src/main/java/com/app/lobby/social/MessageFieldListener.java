package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MessageFieldListener
extends ClickListener {
    final BonusScreen owner;

    MessageFieldListener(BonusScreen bonusScreen) {
        this.owner = bonusScreen;
    }

    /**
     * Opens text input on the message field. Unlike the amount field, no callback checks the
     * result.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.game.getTextInput().openInput(this.owner.messageField, 0, 0);
        return true;
    }
}
