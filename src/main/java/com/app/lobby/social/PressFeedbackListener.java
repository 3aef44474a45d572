/*
 * Dims a price tag while it is pressed with the left button and restores full color on release,
 * then passes the tag's title to the shared tag listener when one is set.
 */
package com.app.lobby.social;

import com.game.app.ui.main.AppConfig;
import com.cymetec.app.core.widget.PriceTag;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PressFeedbackListener extends ClickListener {
    final LobbyScreen lobbyScreen;

    private final PriceTag button;

    PressFeedbackListener(LobbyScreen lobbyScreen, PriceTag button) {
        this.lobbyScreen = lobbyScreen;
        this.button = button;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true only for the left button makes scene2d deliver the matching touchUp, so
        // other buttons get neither the dimming nor the selection.
        if (button == Input.Buttons.LEFT) {
            this.button.setColor(0.8f, 0.8f, 0.8f, 0.5f);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.button.setColor(1f, 1f, 1f, 1f);

        if(AppConfig.tagListener != null) {
            AppConfig.tagListener.select(this.button.title);
        }
    }
}
