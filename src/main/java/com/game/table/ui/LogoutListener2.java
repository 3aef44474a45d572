/*
 * Logs out from the board screen on every click, with no enabled check: it disconnects and then
 * changes the game to the login state.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LogoutListener2 extends ClickListener {
    final BoardScreen gameScreen;

    LogoutListener2(BoardScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        gameScreen.connection.disconnect();
        gameScreen.game.changeState("LoginState");
    }
}
