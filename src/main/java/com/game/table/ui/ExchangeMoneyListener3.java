package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class ExchangeMoneyListener3 extends ClickListener {
	final TableScreen table;
	ExchangeMoneyListener3(TableScreen table) { this.table = table; }
	/**
	 * The waiting overlay shows right after the request is sent, without waiting for the server's
	 * answer.
	 */
	@Override public void clicked(InputEvent event, float x, float y) { ISFSObject ds = new SFSObject(); ds.putInt("seat", table.seatNumber); table.connection.send("game.request_exchange_money", ds, false); table.setExchangeVisible(true); }
}
