package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Cancels the money exchange dialog: a primary-button press dims the button, and the release
 * restores it, closes the dialog and its overlay and re-enables the exchange button. Nothing is
 * sent to the server.
 */
class ExchangeCancelListener extends ClickListener {
    final BetPanel table;

    private final Button button;

    ExchangeCancelListener(BetPanel table, Button button) {
        this.table = table;
        this.button = button;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int btn) {
        // Only button 0 is claimed; other buttons get no touchUp, so they cannot cancel.
        if (btn == 0){
            button.setColor(0.8f, 0.8f, 0.8f, 1f);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.button.setColor(1f, 1f, 1f, 1f);
        // The dialog, overlay and button state are undone in the same order as in
        // ExchangeMoneyListener.
        table.showExchangeDialog(false, true);
        table.showExchangeOverlay(false);
        table.exchangeButton.setDisabled(false);
    }
}
