/*
 * When the logout button is fully opaque, closes the server connection and then switches the game
 * to the login state; a dimmed button ignores clicks.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Logout button listener. */
class LogoutListener5 extends ClickListener {
    public void clicked(InputEvent event, float x, float y) {
        if (room.logoutButton.getColor().a == 1.0F) {
            room.connection.disconnect();
            room.game.changeState("LoginState");
        }
    }

    LogoutListener5(GameRoom room) {
        this.room = room;
    }
    
    private final GameRoom room;
}
