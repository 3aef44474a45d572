/*
 * Gives a button a pressed tint and, on release, restores its colour, updates the bet state, hides
 * the exchange view and re-enables the exchange button, sending nothing to the server.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CancelExchangeListener extends ClickListener {
    final TableScreen screen;
    private final Button button;

    CancelExchangeListener(TableScreen screen, Button button) {
        this.screen = screen;
        this.button = button;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true only for button 0 is what routes the later touchUp to this listener.
        if(button == 0) {
            this.button.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.button.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        this.screen.updateBetState(false, true);
        this.screen.setExchangeVisible(false);
        this.screen.exchangeButton.setDisabled(false);
    }
}
