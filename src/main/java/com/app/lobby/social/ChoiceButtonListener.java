/*
 * Works as a press-and-release button. A left-button press greys choiceButton, and the release
 * restores white and forwards the shared ChoiceInfo.selectedName to the screen callback's
 * onChoice.
 */
package com.app.lobby.social;

import com.app.client.game.data.ChoiceInfo;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// ==================== ChoiceButtonListener ====================
class ChoiceButtonListener extends ClickListener {

    final LobbyScreen2 screen;

    ChoiceButtonListener(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Other buttons return false, so no touch focus is taken and touchUp is not called for
        // them.
        if (button == 0) {
            screen.choiceButton.setColor(0.8f, 0.8f, 0.8f, 1);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        screen.choiceButton.setColor(Color.WHITE);
        // Nothing is forwarded when no callback is set or selectedName is empty.
        if (screen.callback != null && !ChoiceInfo.selectedName.equals("")) {
            screen.callback.onChoice(ChoiceInfo.selectedName, null);
        }
    }
}
