/*
 * Disconnects from the server and then switches the game to LoginState on every click, with no
 * disabled check guarding either step.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LogoutListener4 extends ClickListener {
    final TableScreen screen;

    LogoutListener4(TableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.screen.connection.disconnect();
        this.screen.game.changeState("LoginState");
    }
}
