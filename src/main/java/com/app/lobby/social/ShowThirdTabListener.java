/*
 * Shows thirdTab and hides the other two tab contents, acting on touch-up rather than click. The
 * third tab button is tinted grey while held with the primary button and restored to white when
 * released.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowThirdTabListener extends ClickListener {
    final LobbyScreen screen;

    ShowThirdTabListener(LobbyScreen lobbyScreen) {
        this.screen = lobbyScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == 0) {
            screen.thirdTabButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The switch happens on any release of a claimed press, even if the pointer moved off the
        // button, unlike the click-based first and second tab listeners.
        screen.thirdTabButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        screen.firstTab.setVisible(false);
        screen.secondTab.setVisible(false);
        screen.thirdTab.setVisible(true);
    }
}
