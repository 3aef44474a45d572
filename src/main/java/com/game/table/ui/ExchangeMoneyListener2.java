package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

/*  
 *  Listener for the exchange money button
 */

class ExchangeMoneyListener2 extends ClickListener {

	final BettingScreen owner;
	
	ExchangeMoneyListener2(BettingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
    public void clicked(InputEvent e, float x, float y) {
		// There is no disabled check here. Each click sends another request and shows the loading
		// indicator again.
		ISFSObject obj = new SFSObject();
		
		obj.putInt("seat", owner.mySeat);
		
		// send a money exchange request to the server
		owner.connection.send("game.request_exchange_money", obj, false);
		
		owner.setExchangeVisible(true);
	}
}
