/*
 * On click, makes secondTab the only visible one of the three tab contents by hiding firstTab and
 * thirdTab, matching ShowFirstTabListener and ShowThirdTabListener.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowSecondTabListener extends ClickListener {
    final LobbyScreen screen;

    ShowSecondTabListener(LobbyScreen lobbyScreen) {
        this.screen = lobbyScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.firstTab.setVisible(false);
        screen.secondTab.setVisible(true);
        screen.thirdTab.setVisible(false);
    }
}
