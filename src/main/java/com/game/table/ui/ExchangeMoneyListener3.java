package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class ExchangeMoneyListener3 extends ClickListener {
	final GameController table;
	ExchangeMoneyListener3(GameController table) { this.table = table; }
	/**
	 * The bet UI is shown right after the request is sent, without waiting for the server's
	 * answer.
	 */
	@Override public void clicked(InputEvent event, float x, float y) { ISFSObject ds = new SFSObject(); ds.putInt("seat", table.mySeat); table.connection.sendRequest("game.request_exchange_money", ds, false); GameController.setBetVisible(table, true); }
}
