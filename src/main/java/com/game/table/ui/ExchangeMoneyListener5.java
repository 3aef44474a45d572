/*
 * Exchange confirmation button: on release it runs the same three screen calls as
 * CancelExchangeListener2, then sends the screen's moneyExchange amount with this player's seat as
 * a game.exchange_money request.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class ExchangeMoneyListener5 extends ClickListener {
	final BettingScreen screen;

	private final Button button;

	ExchangeMoneyListener5(BettingScreen screen,Button button){
		this.screen = screen;
		this.button = button;
	}
	

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (button == 0) {
			this.button.setColor(.8f, .8f, .8f, 1f);
			return true;
		}
		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		this.button.setColor(1f, 1f, 1f, 1f);
		screen.setExchangePanel(false, true);
		screen.setExchangeVisible(false);
		screen.cancelButton.setDisabled(false);

		// Send exchange money request to server
		ISFSObject obj = new SFSObject();
		// The screen calls run before sending, and nothing here waits for or checks a reply.
		obj.putInt("seat", screen.mySeat);
		obj.putLong("money_exchange", screen.moneyExchange);
		screen.connection.send("game.exchange_money", obj, false);
	}
}
