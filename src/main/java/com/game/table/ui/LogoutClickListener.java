/*
 * Any click disconnects the connection and then moves the game to the login state, with no enabled
 * check or confirmation.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LogoutClickListener extends ClickListener {

    final BettingScreen table;

    LogoutClickListener(BettingScreen _table) {
        table = _table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        table.connection.disconnect();
        table.game.changeState("LoginState");
    }

}
