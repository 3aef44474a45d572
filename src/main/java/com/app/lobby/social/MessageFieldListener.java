/*
 * Touching the transfer message field opens the keyboard for it with mode 0;
 * TransferConfirmListener refuses the transfer while this field is empty.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MessageFieldListener
extends ClickListener {
    final LobbyScreen2 owner;

    MessageFieldListener(LobbyScreen2 bonusScreen) {
        this.owner = bonusScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.app.getInputHandler().showKeyboard(this.owner.messageField, 0, 0);
        return true;
    }
}
