/*
 * Opens the on-screen keyboard for feedbackContentField when a touch lands on this listener's
 * actor, passing 0 and 1 to showKeyboard.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// ==================== ActionOneListener ====================
class ActionOneListener extends ClickListener {

    final LobbyScreen2 screen;

    ActionOneListener(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        screen.app.getInputHandler().showKeyboard(screen.feedbackContentField, 0, 1);
        // Returning true marks the touch handled and gives this listener touch focus.
        return true;
    }
}
