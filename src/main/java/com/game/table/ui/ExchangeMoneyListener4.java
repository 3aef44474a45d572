/*
 * Confirms a money exchange: the button is tinted while pressed, and on release the exchange view
 * closes and the exchange button is re-enabled. A game.exchange_money request then carries the
 * player's seat and the chosen amount.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class ExchangeMoneyListener4 extends ClickListener {
    final TableScreen screen;
    private final Button button;

    ExchangeMoneyListener4(TableScreen screen, Button button) {
        this.screen = screen;
        this.button = button;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Only button 0 starts a press; the true return is what routes touchUp here.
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
        // This is the same reset the cancel handler does, followed by the request.
        this.screen.updateBetState(false, true);
        this.screen.setExchangeVisible(false);
        this.screen.exchangeButton.setDisabled(false);
        ISFSObject object = new SFSObject();
        object.putInt("seat", this.screen.seatNumber);
        object.putLong("money_exchange", this.screen.exchangeMoney);
        this.screen.connection.send("game.exchange_money", object, false);
    }
}
