/*
 * Confirms a money exchange: a primary-button press dims the button, and the release closes the
 * dialog and its overlay, re-enables the exchange button and sends the seat and exchangeAmount to
 * the server.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class ExchangeMoneyListener extends ClickListener {
    final BetPanel table;

    private final Button button;

    ExchangeMoneyListener(BetPanel table, Button button) {
        this.table = table;
        this.button = button;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int btn) {
        // Only button 0 is claimed; other buttons get no touchUp, so they never send an exchange.
        if (btn == 0){
            button.setColor(0.8f, 0.8f, 0.8f, 1f);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.button.setColor(1f, 1f, 1f, 1f);
        // The UI is reset before the request goes out, so it does not wait for the server's reply.
        table.showExchangeDialog(false, true);
        table.showExchangeOverlay(false);
        table.exchangeButton.setDisabled(false);
        ISFSObject params = new SFSObject();
        params.putInt("seat", table.seat);
        // The amount goes as a long, so values beyond int range are carried whole.
        params.putLong("money_exchange", table.exchangeAmount);
        table.connection.send("game.exchange_money", params, false);
    }
}
