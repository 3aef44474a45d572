/*
 * On click, shows firstTab and hides secondTab and thirdTab, so one of the three tab contents is
 * visible; the sibling listeners do the same for the other two.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowFirstTabListener extends ClickListener {
    final LobbyScreen screen;

    ShowFirstTabListener(LobbyScreen lobbyScreen) {
        this.screen = lobbyScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.firstTab.setVisible(true);
        screen.secondTab.setVisible(false);
        screen.thirdTab.setVisible(false);
    }
}
