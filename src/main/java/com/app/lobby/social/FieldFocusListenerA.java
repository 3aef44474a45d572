/*
 * Touching the old-password field opens the on-screen keyboard bound to it with mode 2, the same
 * mode used for the new and confirmation password fields.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FieldFocusListenerA
extends ClickListener {
    final LobbyScreen2 owner;

    FieldFocusListenerA(LobbyScreen2 bonusScreen) {
        this.owner = bonusScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.app.getInputHandler().showKeyboard(this.owner.oldPasswordField, 2, 0);
        return true;
    }
}
