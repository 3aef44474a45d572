/*
 * On a primary-button press of the search field, opens the on-screen keyboard for it. It also
 * installs a new ButtonFilter as the input handler's callback, whose onAction filters the button
 * list when the handler invokes it.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SearchListener extends ClickListener {
    final LobbyScreen screen;

    SearchListener(LobbyScreen lobbyScreen) {
        this.screen = lobbyScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == 0) {
            screen.game.getInputHandler().showKeyboard(screen.searchField, 0, 0);
            screen.game.getInputHandler().setCallback(new ButtonFilter(this));
            return true;
        }
        return false;
    }
}
