/*
 * ClickListener calls clicked only after a press and release over the actor, and this then calls
 * Gdx.app.exit() to end the application.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitGameListener
extends ClickListener {
    final LobbyScreen2 owner;

    ExitGameListener(LobbyScreen2 bonusScreen) {
        this.owner = bonusScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Gdx.app.exit();
    }
}
