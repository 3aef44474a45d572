/*
 * Opens the on-screen keyboard for feedbackTitleField when a touch lands on this listener's actor,
 * passing 0 and 0 to showKeyboard.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// ==================== ActionZeroListener ====================
class ActionZeroListener extends ClickListener {

    final LobbyScreen2 screen;

    ActionZeroListener(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        screen.app.getInputHandler().showKeyboard(screen.feedbackTitleField, 0, 0);
        // Returning true marks the touch handled and gives this listener touch focus.
        return true;
    }
}
