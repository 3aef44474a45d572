/*
 * Asks the server to open a money exchange for the player's seat and shows the exchange overlay at
 * once.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class RequestExchangeListener extends ClickListener {
    final BetPanel table;

    RequestExchangeListener(BetPanel table) {
        this.table = table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // There is no enabled check here, so each click sends another request.
        ISFSObject params = new SFSObject();
        params.putInt("seat", table.seat);
        table.connection.send("game.request_exchange_money", params, false);
        // The overlay appears without waiting for a reply; ExchangeCancelListener and
        // ExchangeMoneyListener hide it again.
        table.showExchangeOverlay(true);
    }
}
